/*
 * Shows a ranking list for either coaches or stores, plus a summary row for the current entry,
 * filled from the two boolean arguments and from presenter callbacks. initViews reads the
 * arguments, attaches the presenter, builds the list and draws a placeholder summary. A refresh
 * clears dataLoaded and asks the presenter for coach or store data. The load callbacks parse the
 * JSON body with Gson, redraw the summary and refill rankingList, which the adapter reads
 * directly, so the list is changed in place and then notifyDataSetChanged is called.
 */
package cn.belriza.android.pt.fragment.mine.ranking

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ChoiceListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.mine.ranking.MineRankingCoachBean
import cn.belriza.android.pt.bean.mine.ranking.MineRankingStoreBean
import cn.belriza.android.pt.bean.mine.ranking.SalesRankingListBean
import cn.belriza.android.pt.fragment.LazyLoadFragment
import cn.belriza.android.pt.ui.ranking.RankingPresenter
import cn.belriza.android.pt.ui.ranking.RankingView
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.ViewUtils
import cn.belriza.android.pt.widget.GzAvatarView
import cn.belriza.android.pt.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response
import com.google.gson.Gson
import kotlinx.android.synthetic.main.layout_fm_mine_ranking.*

class MineRankingFragment : LazyLoadFragment(), RankingView, XRecyclerView.LoadingListener {

    companion object {
        /**
         * Argument keys shared by newInstance and initViews; both must use the same strings.
         */
        private const val FM_IS_COACH = "mine_ranking_fm_is_coach"
        private const val IS_LEFT = "mine_ranking_fm_is_left"

        /**
         * Factory that stores both flags in the arguments so initViews can read them back when the
         * views are set up.
         */
        fun newInstance(isCoach: Boolean, isLeft: Boolean): MineRankingFragment {
            val fm = MineRankingFragment()
            val b = Bundle()
            b.putBoolean(FM_IS_COACH, isCoach)
            b.putBoolean(IS_LEFT, isLeft)
            fm.arguments = b
            return fm
        }
    }

    // 是否是私教
    private var isCoach = false
    // 是否是销售排行
    private var isLeft = false
    // Set to true only after a response with status 0; onRefresh resets it, so the guard in
    // loadData2 passes on every refresh.
    private var dataLoaded = false

    // Created with the fragment and attached in initViews, which must run before any load request.
    private val presenter: RankingPresenter = RankingPresenter()
    // Backing list owned by the fragment and handed to the adapter; callbacks clear and refill
    // this same instance rather than replacing it.
    private val rankingList: ArrayList<SalesRankingListBean> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_mine_ranking, container, false)
    }

    override fun initViews() {
        // Missing arguments fall back to false, which means store ranking with the clean fields.
        isCoach = arguments?.getBoolean(FM_IS_COACH) ?: false
        isLeft = arguments?.getBoolean(IS_LEFT) ?: false
        presenter.attach(this)
        setupRecyclerView()
        // With the defaults, rank "0" parses to 0, so the medal branch is taken and the when falls
        // to its else case. The count reads "0节".
        showSummary()
    }
    // Picks the coach or store request from isCoach and passes isLeft so the presenter can choose
    // sales or clean data.
    private fun loadData2(){
        if (!dataLoaded) {
            if (isCoach) {
                presenter.loadCoachRanking(isLeft)
            } else {
                presenter.loadStoreRanking(isLeft)
            }
        }
    }

    override fun onHiddenChanged(h: Boolean) {
        super.onHiddenChanged(h)
        // Each time the fragment becomes visible again, it asks the list to start a refresh.
        if (!h){
            asr_refresh_layout?.refresh()
        }
    }

    private fun setupRecyclerView() {
        asr_refresh_layout.layoutManager = LinearLayoutManager(activity)
        asr_refresh_layout.setLoadingListener(this)
        // Only pull-to-refresh is used, which matches the empty onLoadMore.
        asr_refresh_layout.setLoadingMoreEnabled(false)
        asr_refresh_layout.adapter = object : ChoiceListAdapter<SalesRankingListBean>(activity, rankingList, R.layout.item_ac_sales_ranking_list) {
            override fun onBindItem(holder: ItemViewHolder?, t: SalesRankingListBean?, i: Int, pl: MutableList<Any>?) {
                val splitLine = holder?.findView<View>(R.id.item_ac_sales_ranking_split_line)
                val rank = holder?.findView<TextView>(R.id.item_ac_sales_ranking_tv_rank)
                val name = holder?.findView<TextView>(R.id.item_ac_sales_ranking_tv_name)
                val count = holder?.findView<TextView>(R.id.item_ac_sales_ranking_tv_count)
                val avatar = holder?.findView<GzAvatarView>(R.id.item_ac_sales_ranking_avatar)

                // Avatars are shown only in coach mode.
                avatar?.visibility = if (isCoach) View.VISIBLE else View.GONE

                val lp = splitLine?.layoutParams
                // The first row gets an 8dp gap above it and every later row a 1dp line.
                lp?.height = ViewUtils.dp2px(context, if (i == 0) 8f else 1f)
                splitLine?.layoutParams = lp

                avatar?.setImage(t?.avatarUrl ?: "")

                val store = t?.storeName ?: ""
                val storeTmp = GzCharTool.formatStoreName(store)
                // In coach mode the name cell is the nickname, a line break, then the formatted
                // store name; in store mode it is the store name alone. The first part is sized
                // and coloured; for nickname "Li" the spans cover indices 0 to 2 of "Li\n" plus
                // the store name.
                val nickname = if (isCoach) t?.nickName ?: "" else storeTmp
                val storeName = "$nickname${if (isCoach) "\n${storeTmp}" else ""}"
                val ssb = SpannableString(storeName)
                ssb.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 16f)), 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(ForegroundColorSpan(getColorById(R.color.color_grey_75)), 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                name?.text = ssb

                // Medals depend on the list position, not the rank value. Positions 0 to 2 get the
                // 1st, 2nd and 3rd icons with empty text, and later rows show the rank string or
                // "-/-".
                if (i > 2) {
                    rank?.text = t?.rank ?: "-/-"
                    rank?.setCompoundDrawables(null, null, null, null)
                } else {
                    val drawable = context.resources.getDrawable(when (i) {
                        0 -> R.mipmap.icon_sales_ranking_1st
                        1 -> R.mipmap.icon_sales_ranking_2nd
                        2 -> R.mipmap.icon_sales_ranking_3rd
                        else -> R.mipmap.icon_sales_ranking_3rd
                    })
                    // setCompoundDrawables draws with the drawable's own bounds, so they must be
                    // set first or the icon has no size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    rank?.setCompoundDrawables(drawable, null, null, null)
                    rank?.text = ""
                }

                // The count is followed by "节". For "12", the 28sp primary-colour span covers only
                // the two digits.
                val data = t?.count ?: "-/-"
                val countVal = "${data}节"
                val ssb2 = SpannableString(countVal)
                ssb2.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 28f)), 0, data.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb2.setSpan(ForegroundColorSpan(getColorById(R.color.color_fm_card_val_primary)), 0, data.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                count?.text = ssb2
            }

            // The view type comes from the item's emptyFlag, so the placeholder item added for an
            // empty result uses flag -1.
            override fun resolveItemViewType(position: Int): Int = items[position].emptyFlag
            // Empty-state view with an icon and the no-data message.
            override fun createHeaderView(context: Context?): FrameLayout =
                    ViewUtils.addListEmptyView(context, R.mipmap.icon_main_btm_btn_member, getStringById(R.string.tip_list_non_data))
        }
    }

    // Fills the summary row, found by the same view IDs as a list item but through the fragment's
    // own view. Defaults let initViews and the store callback omit the coach-only values.
    private fun showSummary(rankVal: String = "0", countVal: String = "0", storeName: String? = "", nickname: String? = "", avatarUrl: String? = "") {
        val splitLine = view?.findViewById<View>(R.id.item_ac_sales_ranking_split_line)
        // The summary row has no separator line.
        splitLine?.visibility = View.GONE

        val rank = view?.findViewById<TextView>(R.id.item_ac_sales_ranking_tv_rank)
        val name = view?.findViewById<TextView>(R.id.item_ac_sales_ranking_tv_name)
        val count = view?.findViewById<TextView>(R.id.item_ac_sales_ranking_tv_count)
        val avatar = view?.findViewById<GzAvatarView>(R.id.item_ac_sales_ranking_avatar)

        if (isCoach) {
            avatar?.visibility = View.VISIBLE
            avatar?.setImage(avatarUrl)
        } else {
            avatar?.visibility = View.GONE
        }

        // An empty rank becomes 0 and anything containing "+" becomes 99; otherwise the string
        // must parse as an Int. For example, "5" shows "5", "45" and "99" show "30+", and "2"
        // shows the 2nd medal.
        val rankTmp = when {
            TextUtils.isEmpty(rankVal) -> 0
            rankVal.contains("+") -> 99
            else -> rankVal.toInt()
        }
        if (rankTmp > 3) {
            rank?.text = if (rankTmp > 30) "30+" else rankTmp.toString()
            rank?.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable = activity.resources.getDrawable(when (rankTmp) {
                1 -> R.mipmap.icon_sales_ranking_1st
                2 -> R.mipmap.icon_sales_ranking_2nd
                3 -> R.mipmap.icon_sales_ranking_3rd
                else -> R.mipmap.icon_sales_ranking_3rd
            })
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            rank?.setCompoundDrawables(drawable, null, null, null)
            rank?.text = ""
        }

        // Same name layout as the list rows. A null first part gives the spans length 0, so no
        // styling is applied.
        val storeTmp = if (isCoach) nickname else GzCharTool.formatStoreName(storeName)
        val name2 = "$storeTmp${if (isCoach) "\n${GzCharTool.formatStoreName(storeName)}" else ""}"
        val ssb = SpannableString(name2)
        ssb.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(activity, 16f)), 0, storeTmp?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(getColorById(R.color.color_grey_75)), 0, storeTmp?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        name?.text = ssb

        val data = "${countVal}节"
        val ssb2 = SpannableString(data)
        // The span covers only countVal, so "节" keeps the default style.
        ssb2.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(activity, 28f)), 0, countVal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb2.setSpan(ForegroundColorSpan(getColorById(R.color.color_fm_card_val_primary)), 0, countVal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        count?.text = ssb2
    }

    override fun onSalesRankingLoaded(response: Response<String>?) {
        // The refresh indicator is stopped before parsing, so it ends even when the status check
        // returns early.
        finishRefreshing(1, asr_refresh_layout)
        val coachRes = Gson().fromJson(response?.body(), MineRankingCoachBean::class.java)

        // A non-zero status shows the server message and leaves both the summary and the list
        // unchanged.
        if (coachRes.status != 0) {
            GzToast.instance(activity).show(coachRes.message)
            return
        }

        dataLoaded = true

        // isLeft selects the sales fields, otherwise the clean fields. A missing rank or count
        // falls back to "0".
        val rankLeft = if (isLeft) coachRes?.data?.sellRank ?: "0" else coachRes?.data?.cleanRank ?: "0"
        // The count field is converted with toString, and a null becomes "0".
        val countLeft = (if (isLeft) coachRes?.data?.sellCount else coachRes?.data?.times)?.toString() ?: "0"
        // The sales and clean data carry the store name under different fields, deptName and
        // depName.
        val storeLeft = if (isLeft) coachRes?.data?.deptName else coachRes?.data?.depName
        val nicknameLeft = coachRes?.data?.chnName
        val avatarUrlLeft = coachRes?.data?.pic
        showSummary(rankLeft, countLeft, storeLeft, nicknameLeft, avatarUrlLeft)

        // If the response has no list, the current rows stay as they are; otherwise the rows are
        // rebuilt from scratch.
        coachRes?.list?.also {
            if (rankingList.isNotEmpty()) {
                rankingList.clear()
            }
            it.forEach { serv ->
                rankingList.add(SalesRankingListBean(
                        serv.num,
                        serv.pic,
                        serv.chnName,
                        serv.deptName,
                        if (isLeft) serv.sellCount else serv.times))
            }


            if (rankingList.isNotEmpty()) {
                // Passes the row count to the list's no-more state.
                asr_refresh_layout.setNoMore(it.size)
            } else {
                // 数据为空的提示
                rankingList.add(SalesRankingListBean(emptyFlag = -1))
            }

            asr_refresh_layout.adapter?.notifyDataSetChanged()
        }
    }

    // Store version of the callback; the summary gets only the rank, count and store name, so the
    // nickname and avatar keep their defaults.
    override fun onStoreRankingLoaded(response: Response<String>?) {
        finishRefreshing(1, asr_refresh_layout)
        val storeRes = Gson().fromJson(response?.body(), MineRankingStoreBean::class.java)
        if (storeRes.status != 0) {
            GzToast.instance(activity).show(storeRes.message)
            return
        }

        dataLoaded = true

        val rankLeft = if (isLeft) storeRes?.data?.sellRank ?: "0" else storeRes?.data?.cleanRank ?: "0"
        // Unlike the coach path, the counts are used as they come without conversion, with "0"
        // when null.
        val countLeft = if (isLeft) storeRes?.data?.sellCount ?: "0" else storeRes?.data?.cleanCount ?: "0"
        val storeLeft = storeRes?.data?.depName
        showSummary(rankLeft, countLeft, storeLeft)

        storeRes?.list?.also {
            if (rankingList.isNotEmpty()) {
                rankingList.clear()
            }
            it.forEach { serv ->
                rankingList.add(SalesRankingListBean(serv.num, storeName = serv.depName, count = if (isLeft) serv.sellCount else serv.cleanCount))
            }

            if (rankingList.isNotEmpty()) {
                asr_refresh_layout.setNoMore(it.size)
            } else {
                // 数据为空的提示
                rankingList.add(SalesRankingListBean(emptyFlag = -1))
            }

            asr_refresh_layout.adapter?.notifyDataSetChanged()
        }

    }

    override fun onRankingError() {
        // On error the indicator stops and a toast appears; dataLoaded and the rows are left
        // untouched.
        finishRefreshing(1, asr_refresh_layout)
        GzToast.instance(activity).show(R.string.loading_data_failed)
    }

    override fun onRefresh() {
        // Clears the flag first so loadData2 always sends a request.
        dataLoaded = false
        loadData2()
    }

    override fun onLoadMore() {

    }

    // Loading goes only through onRefresh, so the lazy-load hooks do nothing here.
    override fun loadData() {

    }

    override fun cancelLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
