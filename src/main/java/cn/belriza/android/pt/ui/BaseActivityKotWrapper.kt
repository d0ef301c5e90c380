/*
 * Base activity for Kotlin screens. onCreate keeps the font size, sets the layout from
 * getLayoutId, runs initView, registers for network-state broadcasts and then calls initPresenter,
 * so views exist before the presenter is created. When the activity is finishing, onStop cancels
 * requests tagged with tag and calls onFinishing; onDestroy unregisters the listener.
 */
package cn.belriza.android.pt.ui

import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.belriza.android.pt.async.NetStateBroadcast
import cn.belriza.android.pt.callback.OnCheckChanged
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.SysUtils
import cn.belriza.android.pt.widget.refresh.GzPullToRefresh
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout

abstract class BaseActivityKotWrapper : BaseActivity(), OnCheckChanged {
    /**
     * Simple class name, shared by every instance of the same activity class; requests made with
     * this tag are cancelled on finish.
     */
    val tag = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SysUtils.keepFontSize(this)
        setContentView(getLayoutId())
        initView()
        NetStateBroadcast.addListener(this)
        initPresenter()
    }


    override fun onStop() {
        super.onStop()
        // A stop caused only by moving to the background skips this block, so its requests keep
        // running.
        if (isFinishing || isDestroyed) {
            GzOkgo.instance().cancelWithTag(tag)
            onFinishing()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetStateBroadcast.removeListener(this)
    }

    override fun onToggled(on: Boolean) { }

    open fun onFinishing() { }

    abstract fun getLayoutId(): Int

    open fun initView() {}

    abstract fun initPresenter()

    /**
     * A type of 1 ends a refresh, and any other value ends a load-more. For SwipeRefreshLayout a
     * value other than 1 does nothing, and a null view or any other view type is ignored.
     */
    fun finishRefresh(type: Int, refreshLayout: View?) {
        refreshLayout?.run {
            when (refreshLayout) {
                is GzRefreshLayout ->
                    if (type == 1) {
                        refreshLayout.refreshComplete()
                    } else {
                        refreshLayout.loadMoreComplete()
                    }
                is GzPullToRefresh -> if (type == 1) {
                    refreshLayout.finishRefresh()
                } else {
                    refreshLayout.finishLoadMore()
                }
                is SwipeRefreshLayout -> run {
                    if (type == 1) {
                        refreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }
}
