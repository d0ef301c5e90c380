/*
 * Base screen that lists one kind of sales performance records page by page, with subclasses
 * supplying the type and the rendering. initPresenter attaches the presenter, sets the title bar
 * for the type, wires the refresh layout with this activity as its loading listener, and then
 * loads the first page. Refresh and load-more read the date range from intent extras and ask the
 * presenter for the current page. The presenter answers through showData or showError, which close
 * the refresh state and pass the raw body to renderData. The page field is shared by all of these
 * steps.
 */
package cn.belriza.android.pt.ui.sales

import androidx.recyclerview.widget.LinearLayoutManager
import cn.belriza.android.pt.R
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout
import cn.belriza.android.pt.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_base_sales_perf_detail.*

abstract class BaseSalesPerfDetailActivity : BaseActivityKotWrapper(), SalesPerfView,
    XRecyclerView.LoadingListener {

    // Selects the list this screen shows: 0 member sales, 1 private sales, 2 private classes. It
    // picks both the title and the presenter call.
    abstract val salesType: Int

    override fun getLayoutId(): Int {
        return R.layout.activity_base_sales_perf_detail
    }

    // Created with the activity and attached in initPresenter before any fetch, since every
    // request below goes through it.
    private val presenter=SalesPerfPresenter()

    override fun initPresenter() {
        presenter.attach(this)

        StatusBarUtil.setColorAndDarkFontInFragment(this, layout_title_root, getResColor(R.color.home_color_bottom_black), false)
        layout_title_root.setBackgroundColor(getResColor(R.color.home_color_bottom_black))

        // A salesType outside 0..2 falls back to the first title.
        layout_title_tv_title.text = getResString(when(salesType) {
            0 -> R.string.mine_sales_perf_detail_title_0
            1 -> R.string.mine_sales_perf_detail_title_1
            2 -> R.string.mine_sales_perf_detail_title_2
            else -> R.string.mine_sales_perf_detail_title_0
        })
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener { finish() }

        abspd_refresh_layout.setLayoutManager(LinearLayoutManager(this))
        abspd_refresh_layout.setLoadingListener(this)
        // The subclass configures the layout only after the manager and listener are already set.
        initRefreshLayout(abspd_refresh_layout)

        // The first page loads as soon as setup ends, without waiting for a pull.
        onRefresh()

    }


    // Page number starting at 1, shared by onRefresh, onLoadMore and showError, and passed to
    // finishRefresh with each result.
    private var page=1
    // Lets code outside this class, such as subclasses, read the current page.
    fun getPage():Int{
        return page
    }

    override fun onRefresh() {
        page=1
        // Both dates arrive in milliseconds; a missing extra gives 0.
        val startTime=intent.getLongExtra("sales_perf_selected_start_date",0)
        val endTime=intent.getLongExtra("sales_perf_selected_end_date",0)

        when(salesType){
            0->presenter.fetchMemberSales(page,startTime,endTime)
            1->presenter.fetchPrivateSales(page,startTime,endTime)
            2->presenter.fetchPrivateClasses(page,startTime,endTime)
        }

    }

    override fun onLoadMore() {
        // The page advances before the request, for example from 2 to 3; showError rolls it back
        // if the request fails.
        page=page.inc()
        val curPage=page
        val startTime=intent.getLongExtra("sales_perf_selected_start_date",0)
        val endTime=intent.getLongExtra("sales_perf_selected_end_date",0)

        when(salesType){
            0->presenter.fetchMemberSales(page,startTime,endTime)
            1->presenter.fetchPrivateSales(page,startTime,endTime)
            2->presenter.fetchPrivateClasses(page,startTime,endTime)
        }

    }

    override fun showData(resp: Response<String>?) {
        // finishRefresh runs before rendering, on both the success path and the error path.
        finishRefresh(page,abspd_refresh_layout)
        // A null response or body becomes an empty string, so renderData always gets non-null
        // text.
        val raw=resp?.body()?:""
        renderData(raw,abspd_refresh_layout)
    }

    override fun showError() {
        finishRefresh(page,abspd_refresh_layout)
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if(page>1) page=page.dec()
        GzToast.instance(this@BaseSalesPerfDetailActivity).show(R.string.loading_data_failed)
    }

    abstract fun initRefreshLayout(refreshLayout: GzRefreshLayout)
    abstract fun renderData(raw:String,refreshLayout: GzRefreshLayout)
}
