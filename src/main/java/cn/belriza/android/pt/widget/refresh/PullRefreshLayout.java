package cn.belriza.android.pt.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belriza.android.pt.utils.ViewUtils;

/**
 * Wraps one scrolling child. Pulling it down while it is at its top shows a header and, if let go
 * past the header's height, refreshes; pulling it up at its bottom likewise loads more. The child
 * stays moved out of the way until finishRefresh or finishLoadMore.
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    protected final TextView headerView;
    protected final TextView footerView;
    private final int indicatorHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private int state = IDLE;
    /**
     * How far the child is moved: down (positive) for a refresh, up (negative) for a load-more.
     */
    private int offset;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = ViewUtils.INSTANCE.dp2px(context, 50f);
        headerView = createIndicator(context);
        footerView = createIndicator(context);
        addView(headerView);
        addView(footerView);
    }

    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the header refreshing and then calls onRefresh, after the current message, so a
     * listener set right after this call still gets it.
     */
    public void autoRefresh() {
        state = REFRESHING;
        headerView.setText("正在刷新...");
        moveTo(indicatorHeight);
        post(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            moveTo(0);
        }
    }

    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            moveTo(0);
        }
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int indicator = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        headerView.measure(width, indicator);
        footerView.measure(width, indicator);
        View target = getTarget();
        if (target != null) {
            target.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        headerView.layout(0, -indicatorHeight, width, 0);
        footerView.layout(0, height, width, height + indicatorHeight);
        View target = getTarget();
        if (target != null) {
            target.layout(0, 0, width, height);
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return checkDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!checkDrag(e)) {
            // Keeps the gesture coming here until it turns into a pull.
            return state == IDLE;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The child follows half the finger's travel, only in the direction the pull began.
                if (animator != null) {
                    animator.cancel();
                }
                int pull = (int) ((e.getY() - downY) / 2);
                offset = pullingDown ? Math.max(0, pull) : Math.min(0, pull);
                if (pullingDown) {
                    headerView.setText(offset > indicatorHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    footerView.setText(-offset > indicatorHeight ? "释放加载更多" : "上拉加载更多");
                }
                applyOffset();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                break;
        }
        return true;
    }

    /**
     * A pull starts when the finger has moved past the touch slop towards an end the child cannot
     * scroll any further: down at its top, up at its bottom.
     */
    private boolean checkDrag(MotionEvent e) {
        View target = getTarget();
        if (target == null || state != IDLE) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = e.getY() - downY;
            pullingDown = dy > touchSlop && !target.canScrollVertically(-1);
            dragging = pullingDown || (dy < -touchSlop && !target.canScrollVertically(1));
        }
        return dragging;
    }

    private void release() {
        if (offset > indicatorHeight) {
            state = REFRESHING;
            headerView.setText("正在刷新...");
            moveTo(indicatorHeight);
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (-offset > indicatorHeight) {
            state = LOADING;
            footerView.setText("正在加载...");
            moveTo(-indicatorHeight);
            if (listener != null) {
                listener.onLoadMore();
            }
        } else {
            moveTo(0);
        }
    }

    private void moveTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(250);
        animator.addUpdateListener(a -> {
            offset = (Integer) a.getAnimatedValue();
            applyOffset();
        });
        animator.start();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
