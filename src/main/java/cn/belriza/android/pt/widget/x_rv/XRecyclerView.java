package cn.belriza.android.pt.widget.x_rv;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.x_rv.progressindicator.AVLoadingIndicatorView;

/**
 * RecyclerView with pull-to-refresh and load-more. The user's adapter is wrapped so that a refresh
 * header comes first and a LoadingMoreFooter last; getAdapter still returns the user's adapter,
 * and its change notifications reach the list. Pulling down at the top past the header's height
 * and letting go starts a refresh; coming to rest with the last item in view starts a load-more.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * The header grows by a third of the finger's travel.
     */
    private static final float DRAG_RATE = 3;

    /**
     * Sum of all vertical scrolls, so how far the content has moved up from its start.
     */
    protected int scrollOffset;

    private final ArrowRefreshHeader header;
    private final LoadingMoreFooter footer;
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private Adapter userAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = new ArrowRefreshHeader(context);
        footer = new LoadingMoreFooter(context);
        footer.setState(1);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Shows the header refreshing and asks the listener for fresh data.
     */
    public void refresh() {
        if (pullRefreshEnabled) {
            scrollToPosition(0);
            header.setState(ArrowRefreshHeader.STATE_REFRESHING);
            header.smoothTo(header.contentHeight);
        }
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        header.refreshComplete();
    }

    public void loadMoreComplete() {
        loadingData = false;
        footer.setState(noMore ? 2 : 1);
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footer.setState(noMore ? 2 : 1);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Without load-more the footer row is left out of the list.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footer.setState(1);
        }
        wrapAdapter.notifyDataSetChanged();
    }

    public void setArrowImageView(int resId) {
        header.arrow.setImageResource(resId);
    }

    public void setArrowTextColor(int color) {
        header.status.setTextColor(color);
    }

    /**
     * Style -1 is the platform's small ProgressBar; any other style is a spinner in the given color.
     */
    public void setRefreshProgressStyle(int style, int color) {
        if (style == -1) {
            header.progress.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        } else {
            AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(getContext());
            indicator.setIndicatorColor(color);
            indicator.setIndicatorId(style);
            header.progress.setView(indicator);
        }
    }

    public void setLoadingMoreProgressStyle(int style, int color) {
        footer.setIndicator(style, color);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (userAdapter != null) {
            userAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        userAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter == null ? null : wrapAdapter);
    }

    /**
     * The user's adapter, not the wrapper with the header and footer rows.
     */
    @Override
    public Adapter getAdapter() {
        return userAdapter;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrollOffset += dy;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingData
                || noMore || header.state == ArrowRefreshHeader.STATE_REFRESHING
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The footer is the last row, so the user's last item sits just before it.
        if (last >= wrapAdapter.getItemCount() - 2) {
            loadingData = true;
            footer.setState(0);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A drag that a child first took arrives here without its ACTION_DOWN.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    header.onMove(dy / DRAG_RATE);
                    // While the header is being pulled open the list itself stays still.
                    if (header.getVisibleHeight() > 0 && header.state < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && header.releaseAction() && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * True when the first row (the header, or the first item while the header is closed) starts at
     * the top edge.
     */
    private boolean isOnTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getChildLayoutPosition(first) <= 1 && first.getTop() >= getPaddingTop();
    }

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    /**
     * Row 0 is the refresh header, the last row (while load-more is on) the footer, and the rows
     * between are the user's items, shifted by one.
     */
    @SuppressWarnings("unchecked")
    private class WrapAdapter extends Adapter<ViewHolder> {

        private boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return userAdapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            return isFooter(position) ? TYPE_FOOTER : userAdapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 || isFooter(position) ? NO_ID : userAdapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new ViewHolder(header) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(footer) {
                };
            }
            return userAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position > 0 && !isFooter(position)) {
                userAdapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder.itemView != header && holder.itemView != footer) {
                userAdapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * Refresh header: an arrow, a progress indicator and a status text in a row of fixed height,
     * shown through a window whose height follows the pull.
     */
    private static class ArrowRefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;
        private static final String[] STATUS_TEXTS = {"下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成"};

        final int contentHeight;
        final ImageView arrow;
        final SimpleViewSwitcher progress;
        final TextView status;
        int state = -1;
        private ValueAnimator animator;

        ArrowRefreshHeader(Context context) {
            super(context);
            contentHeight = ViewUtils.INSTANCE.dp2px(context, 60f);
            // The row keeps its full height and sticks to the bottom edge, so a short window shows
            // its lower part.
            setGravity(Gravity.BOTTOM);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));

            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            arrow = new ImageView(context);
            row.addView(arrow);
            progress = new SimpleViewSwitcher(context);
            progress.setView(new AVLoadingIndicatorView(context));
            row.addView(progress);
            status = new TextView(context);
            LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            statusParams.leftMargin = ViewUtils.INSTANCE.dp2px(context, 10f);
            row.addView(status, statusParams);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
            setState(STATE_NORMAL);
        }

        void setState(int newState) {
            if (newState == state) {
                return;
            }
            arrow.setVisibility(newState <= STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
            arrow.animate().rotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0).setDuration(180);
            progress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            status.setText(STATUS_TEXTS[newState]);
            state = newState;
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = Math.max(0, height);
            setLayoutParams(params);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * On letting go: starts refreshing if pulled far enough, then settles the window open while
         * refreshing or closed otherwise. Returns whether a refresh started.
         */
        boolean releaseAction() {
            boolean started = false;
            if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                started = true;
            }
            smoothTo(state == STATE_REFRESHING ? contentHeight : 0);
            return started;
        }

        void refreshComplete() {
            setState(STATE_DONE);
            smoothTo(0);
        }

        void smoothTo(int height) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(getVisibleHeight(), height).setDuration(300);
            animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    if (state == STATE_DONE) {
                        setState(STATE_NORMAL);
                    }
                }
            });
            animator.start();
        }
    }
}
