/*
 * Lazy-loading base fragment: it inflates the subclass layout and calls onVisible only when the
 * view exists and the visibility hint is true, whichever of the two comes last. A false hint calls
 * onInvisible at once. stopRefresh ends the refresh or load-more animation on either of two
 * refresh widgets.
 */
package cn.belriza.android.pt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belriza.android.pt.widget.refresh.GzPullToRefresh;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public abstract class BaseLazyFragment extends BaseFragment {

    private boolean isVisible;

    private boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls back to the default Fragment view, and initView is skipped.
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            View view = inflater.inflate(getLayoutId(), container, false);
            initView(view);
            return view;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so a later true hint cannot reach onVisible without a
        // view.
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            // Runs even when no view has been created yet, so implementations may see unbound
            // views here.
            onInvisible();
        }
    }

    protected void lazyLoad() {
        // Example: the hint turns true first, so this returns; onViewCreated then sets isPrepared
        // and calls again, and onVisible runs. It runs again on each later true hint or recreated
        // view.
        if (!isPrepared || !isVisible) return;
        onVisible();
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    protected abstract void onVisible();

    protected abstract void onInvisible();

    public void stopRefresh(int stopType, View view) {
        if (view == null) return;
        if (view instanceof GzRefreshLayout) {
            // stopType 1 ends a refresh and any other value ends a load-more; null views and views
            // of other types are ignored.
            if (stopType == 1) {
                ((GzRefreshLayout) view).refreshComplete();
            } else {
                ((GzRefreshLayout) view).loadMoreComplete();
            }
        } else if (view instanceof GzPullToRefresh) {
            if (stopType == 1) {
                ((GzPullToRefresh) view).finishRefresh();
            } else {
                ((GzPullToRefresh) view).finishLoadMore();
            }
        }
    }
}
