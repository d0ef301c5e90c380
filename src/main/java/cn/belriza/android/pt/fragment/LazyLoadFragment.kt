/*
 * Delays a fragment's data loading until its view exists and the fragment is visible.
 * onViewCreated and setUserVisibleHint each set one of two flags and call tryLoadData, so loadData
 * runs on whichever of them comes second. Hiding the fragment calls cancelLoad. It also caches
 * views by id and ends refresh or load-more on two kinds of refresh widget.
 */
package cn.belriza.android.pt.fragment

import android.os.Bundle
import android.view.View

import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.widget.refresh.GzPullToRefresh
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout

abstract class LazyLoadFragment : BaseFragment() {
    private var viewCreated: Boolean = false
    private var userVisible: Boolean = false
    /**
     * Passed to GzOkgo cancelWithTag in onDestroy. It comes from the runtime subclass's simple
     * name, so every instance of one subclass shares it.
     */
    private val fragmentTag = javaClass.simpleName
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Set only after initViews, so a loadData started from here runs on views that are already
        // set up. onLazyInit runs after this load attempt.
        viewCreated = true
        tryLoadData()
        onLazyInit()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the hint that super has just stored. Hiding the fragment clears the flag, so a
        // later onViewCreated will not load until it is shown again.
        if (userVisibleHint) {
            userVisible = true
            tryLoadData()
        } else {
            userVisible = false
            cancelLoad()
        }
    }

    fun tryLoadData() {
        if (userVisible && viewCreated) {
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GzOkgo.instance().cancelWithTag(fragmentTag)
    }

    /**
     * 初始化组件
     */
    protected abstract fun initViews()

    /**
     * 加载数据
     */
    protected abstract fun loadData()

    /**
     * 当懒加载初始化时
     */
    open fun onLazyInit() {

    }

    /**
     * A state of 1 or less counts as a first-page refresh; anything larger counts as load-more.
     * For example, state 2 calls loadMoreComplete. A null view or any other view type is ignored.
     */
    fun finishRefreshing(state: Int, refreshLayout: View?) {
        if (refreshLayout != null) {
            if (refreshLayout is GzRefreshLayout) {
                if (state <= 1) {
                    refreshLayout.refreshComplete()
                } else {
                    refreshLayout.loadMoreComplete()
                }

            } else if (refreshLayout is GzPullToRefresh) {
                if (state <= 1) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * 当取消时
     */
    protected abstract fun cancelLoad()

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 按id查找视图并缓存结果
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry, whether missing or a stored failed lookup, triggers a new findViewById.
        // With no root view, nothing is cached and null is returned.
        var cachedView: View? = viewCache!![id]
        if (cachedView == null) {
            val view = view ?: return null
            cachedView = view.findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the view being destroyed, so they are dropped. Resetting
        // viewCreated means the next onViewCreated loads again once the fragment is visible.
        clearViewCache()
        viewCreated = false
    }
}
