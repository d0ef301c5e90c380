/*
 * Shows the user's personal dashboard: a name line with this month's class counts, an income card,
 * a ranking card, and links to the performance, ranking and settings screens. initViews attaches
 * the presenter, draws every section with zero defaults and starts a pull refresh. Each refresh
 * asks MinePresenter for data, and the presenter answers through showMineData or showLoadError.
 * showMineData parses the JSON body and, on status 0, redraws all three sections and sets
 * dataLoaded so that later loadData calls stop requesting. Both callbacks end the refresh
 * animation.
 */
package cn.belriza.android.pt.fragment.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.belriza.android.pt.R
import cn.belriza.android.pt.bean.base.BaseDataRespose
import cn.belriza.android.pt.bean.mine.MineHomeDataBean
import cn.belriza.android.pt.fragment.LazyLoadFragment
import cn.belriza.android.pt.ui.ranking.SalesRankingActivity
import cn.belriza.android.pt.ui.sales.SalesPerformanceActivity
import cn.belriza.android.pt.ui.setting.MineSettingActivity
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.refresh.PullRefreshLayout
import com.lzy.okgo.model.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.layout_fm_mine.*
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone

class MineFragment : LazyLoadFragment(), MineView, PullRefreshLayout.OnRefreshListener {
    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            // The Bundle is empty; this fragment reads no arguments.
            val fm: MineFragment = MineFragment()
            val bundle = Bundle()
            fm.arguments = bundle
            return fm
        }
    }

    /**
     * Set only after a response with status 0. While it is false, every loadData call sends
     * another request.
     */
    private var dataLoaded: Boolean = false
    private val presenter: MinePresenter = MinePresenter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_fm_mine, container, false)
    }

    override fun initViews() {
        // Attached before any request is started so that the presenter's callbacks have a view to
        // reach.
        presenter.attach(this)
        layout_fm_mine_refresh_layout.autoRefresh()
        layout_fm_mine_refresh_layout.setOnRefreshListener(this)


        // Zero placeholders stay on screen until the first successful response replaces them.
        showSalesCounts()
        showIncome()
        showRanking()


        layout_fm_mine_card0_root.setOnClickListener {
            val intent: Intent = Intent(context, SalesPerformanceActivity::class.java)
            startActivity(intent)
        }
        layout_fm_mine_card1_root.setOnClickListener {
            val intent: Intent = Intent(context, SalesRankingActivity::class.java)
            startActivity(intent)
        }
        iv_mine_setting.setOnClickListener {
            val intent: Intent = Intent(context, MineSettingActivity::class.java)
            startActivity(intent)
        }
        layout_fm_mine_avatar.setImage(GzSpUtil.instance().userHeader())
        // Year and month are read in GMT rather than the device zone. Calendar.MONTH is
        // zero-based, so March gives 2 and the +1 turns it into "3月".
        val c: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val month: Int = c.get(Calendar.MONTH) + 1
        layout_fm_mine_card0_date.text = c.get(Calendar.YEAR).toString() + "年" + month +
                "月" + getStringById(R.string.fm_mine_card_income_title)
        layout_fm_mine_card1_date.text = month.toString() + "月" +
                getStringById(R.string.fm_mine_card_ranking_title)
    }

    override fun loadData() {
        // The status bar colours are applied on every call, but data is requested only until one
        // load succeeds.
        StatusBarUtil.setColorAndDarkFontInFragment(context, layout_fm_mine_refresh_layout,
                getColorById(R.color.color_fm_mine_bg), false)
        if (!dataLoaded) {
            onRefresh()
        }
    }

    /**
     * A named TypeToken subclass keeps the generic BaseDataRespose<MineHomeDataBean> type
     * available to Gson at run time, which type erasure would otherwise lose.
     */
    class MineHomeDataTypeToken : TypeToken<BaseDataRespose<MineHomeDataBean>>()

    /**
     * Example: a name "AB" with counts "3" and "5" gives "AB\n本月消课 3 | 本月售课 5". The name, at 0..2,
     * gets 24sp white, and each count gets 18sp in the primary value colour.
     */
    private fun showSalesCounts(consumeCount: String = "0", sellCount: String = "0") {
        val name = GzSpUtil.instance().userName()
        val text = name + "\n本月消课 " + consumeCount + " | " +
                "本月售课 " + sellCount
        val builder = SpannableString(text)
        // name
        builder.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 24f)), 0,
                text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(getColorById(R.color.color_white)),
                0, text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // consume count
        val consumeStart = text.indexOf(consumeCount, text.indexOf("\n"))
        builder.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context,
                18f)), consumeStart, consumeStart + consumeCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(getColorById(R.color.color_fm_card_val_primary)),
                consumeStart, consumeStart + consumeCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // sell count
        builder.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context,
                18f)), text.lastIndexOf(sellCount), text.lastIndexOf(sellCount) + sellCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(getColorById(R.color.color_fm_card_val_primary)),
                text.lastIndexOf(sellCount), text.lastIndexOf(sellCount) + sellCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // "|"
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#2E2F31")), text.indexOf("|"),
                text.indexOf("|") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)




        layout_fm_mine_nickname.text = builder
    }

    /**
     * Puts the label on the first line and the formatted amount on the second. Only the span from
     * the newline to the end gets 16sp white; the label keeps the TextView's own style.
     */
    private inner class SalesTipFormatter : (String, Double) -> SpannableString {
        override fun invoke(tip: String, value: Double): SpannableString {
            val text = tip + "\n" + GzCharTool.formatNum4SportRecord(value, 2)
            val builder = SpannableString(text)
            builder.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 16f)), text.indexOf("\n"),
                    builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(getColorById(R.color.color_white)), text.indexOf("\n"), builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }

    private fun showIncome(total: Double = 0.0, sell: Double = 0.0, consume: Double = 0.0,
                           vipCard: Double = 0.0) {
        // The pattern groups thousands and keeps up to three decimals without trailing zeros. For
        // example, 1234567.5 becomes "1,234,567.5" and 0.0 becomes "0".
        val df: DecimalFormat = DecimalFormat("###,###,###.###")
        layout_fm_mine_card0_tv_self_income.text = df.format(total)
        layout_fm_mine_card0_tv_val_0.text = SalesTipFormatter()(getStringById(R.string
                .fm_mine_card_income_val_0), sell)
        layout_fm_mine_card0_tv_val_1.text = SalesTipFormatter()(getStringById(R.string
                .fm_mine_card_income_val_1), consume)
        layout_fm_mine_card0_tv_val_2.text = SalesTipFormatter()(getStringById(R.string
                .fm_mine_card_income_val_2), vipCard)
    }

    /**
     * Puts the rank value on the first line in 32sp primary colour; the tip on the second line
     * stays unstyled.
     */
    private inner class RankingTipFormatter : (String, String) -> SpannableString {
        override fun invoke(rval: String, tip: String): SpannableString {
            val text = rval + "\n" + tip
            val builder = SpannableString(text)
            builder.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 32f)), 0,
                    text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(getColorById(R.color.color_fm_card_val_primary)),
                    0, text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }

    /**
     * showMineData passes the sell rank as opponent and the consume (clean) rank as lesson.
     */
    private fun showRanking(opponent: String = "0", lesson: String = "0") {
        // sell
        layout_fm_mine_card1_tv_ranking_0.text = RankingTipFormatter()(opponent,
                getStringById(R.string.fm_mine_card_ranking_value_0))
        // consume
        layout_fm_mine_card1_tv_ranking_1.text = RankingTipFormatter()(lesson,
                getStringById(R.string.fm_mine_card_ranking_value_1))
    }

    override fun showMineData(response: Response<String>?) {
        // The refresh is finished before parsing, so the spinner also stops when the status is
        // non-zero.
        finishRefreshing(1, layout_fm_mine_refresh_layout)
        val result = Gson().fromJson<BaseDataRespose<MineHomeDataBean>>(response?.body(), MineHomeDataTypeToken().type)
        // On a non-zero status the server message is shown as a toast, and the values already on
        // screen stay unchanged.
        if (result.status != 0) {
            GzToast.instance(context).show(result.message)
            return
        }
        dataLoaded = true
        // Null counts and ranks fall back to "0". The clean fields feed the consume slots and
        // memberPrice feeds the vip card slot.
        showSalesCounts(result.getData().cleanCount ?: "0", result.getData().sellCount
                ?: "0")
        showIncome(result.getData().totalPrice, result.getData().sellPrice,
                result.getData().cleanPrice, result.getData().memberPrice)
        showRanking(result.getData().sellRank ?: "0", result.getData().cleanRank ?: "0")
    }

    override fun showLoadError() {
        // dataLoaded stays unchanged here, so the next loadData call tries again.
        finishRefreshing(1, layout_fm_mine_refresh_layout)
        GzToast.instance(context).show(R.string.loading_data_failed)
    }

    override fun cancelLoad() {
    }

    override fun onRefresh() {
        // Every pull gesture, and every loadData call before the first success, sends a new
        // request.
        presenter.loadMineData()
    }

    override fun onLoadMore() {
    }
}
