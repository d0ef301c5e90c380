/*
 * Extends the pull-to-refresh list with a grey progress style and a pull arrow. It pauses image
 * loading through GzImgLoader while the list is dragged or settling, and resumes it when the list
 * is idle. It also forwards scroll deltas to an optional listener. A scroll-state listener
 * registered in init records the latest state in scrollState, and onScrolled reads that field to
 * decide whether to notify.
 */
package cn.belriza.android.pt.widget.x_rv;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzImgLoader;

public class GzRefreshLayout extends XRecyclerView  {
    public interface ScrollListener{
        public void onScrolled(int scrollOffset, int dy);
    }

    /**
     * Holds the latest state from onScrollStateChanged; it starts at 0, which equals
     * SCROLL_STATE_IDLE.
     */
    private int scrollState = 0;
    private ScrollListener scrollListener;
    private Context context;

    public GzRefreshLayout(Context context) {
        this(context, null);
    }

    public GzRefreshLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public GzRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setArrowImageView(R.mipmap.refresh_pull_tip);
        setRefreshProgressStyle(3,getResources().getColor(R.color.color_grey_75));
        setLoadingMoreProgressStyle(3,getResources().getColor(R.color.color_grey_75));
        addOnScrollListener(onScrollStateListener);
    }

    /**
     * Uses a page size of 15, so a size of 10 marks that there is no more data, while a size of 15
     * does not.
     */
    public void setNoMore(int size) {
        updateNoMore(size, 15);
    }

    public void updateNoMore(int size, int pageSize) {
        setNoMore(size < pageSize);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Forwards only while dragging or settling; scrolls that arrive while scrollState is idle
        // are not passed on.
        if(scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            if(scrollListener != null) {
                scrollListener.onScrolled(scrollOffset, dy);
            }
        }
    }

    RecyclerView.OnScrollListener onScrollStateListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Stored before the Activity check, so onScrolled sees the new state even when the
            // image-loader calls are skipped.
            scrollState = newState;
            if(context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                if(activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            }
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    GzImgLoader.instance().resume(context);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    GzImgLoader.instance().pause(context);
                default:
                    break;
            }
        }
    };

    public void setIScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
