/*
 * Shows a member's track entries as a paged list grouped under month headings. initViews attaches
 * the presenter and sets up the XRecyclerView. loadData, pull-to-refresh and load-more all send
 * requests through TrackPresenter and TrackModel, and the replies come back through onTrackLoaded
 * or onLoadFailed. The page counter is shared state: each request sets it first and failures roll
 * it back. tracks is the list the adapter reads; it is changed in place and then
 * notifyDataSetChanged is called.
 */
package cn.belriza.android.pt.fragment.member.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter.MemberTrackAdapter
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.member.MemberTrackListBean
import cn.belriza.android.pt.fragment.LazyLoadFragment
import cn.belriza.android.pt.utils.GzCharTool
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.widget.x_rv.XRecyclerView

import com.lzy.okgo.model.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.layout_fm_member_track.*

import java.util.ArrayList
import java.util.Calendar

class MemberTrackFragment : LazyLoadFragment(), TrackView, XRecyclerView.LoadingListener {

    private val tag = javaClass.simpleName

    /**
     * Page last requested: 1 after a refresh, raised before each load-more request and lowered
     * again on failure.
     */
    private var page = 0

    /**
     * Set only by a reply with status 0; until then each loadData call requests page 1 again.
     */
    private var loaded = false

    /**
     * Read from the arguments in initViews: 1 and 2 select request types, and any other value maps
     * to -1.
     */
    private var trackType = 0
    /**
     * The adapter is given this same list, so it is only ever changed in place; being a val, it is
     * never reassigned.
     */
    private val tracks = ArrayList<MemberTrackListBean>()
    private val presenter: TrackPresenter = TrackPresenter()
    /**
     * Pattern used to parse each entry's regdate.
     */
    private val dateFormat = "yyyy-MM-dd HH:mm"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_member_track, container, false)
    }

    override fun initViews() {
        presenter.attach(this)

        // The key must match the one written in newInstance.
        trackType = arguments?.getInt("member_track_type") ?: 0

        layout_fm_member_track_refresh_layout.layoutManager = LinearLayoutManager(context)
        layout_fm_member_track_refresh_layout.setLoadingListener(this)
        layout_fm_member_track_refresh_layout.adapter = MemberTrackAdapter(context, tracks)
    }

    override fun loadData() {
        if (!loaded) { onRefresh() }
    }

    override fun onRefresh() {
        page = 1
        // Example: trackType 2 gives type 0, which TrackModel sends as "0"; trackType 5 gives -1,
        // which is sent as an empty string.
        val type = when (trackType) {
            1 -> 1
            2 -> 0
            else -> -1
        }
        presenter.loadTrackPage(type, page, arguments?.getString("member_track_member_id") ?: "")
    }

    override fun cancelLoad() {
    }

    override fun onLoadMore() {
        // Raised before the request. On failure, onTrackLoaded and onLoadFailed lower it again, so
        // a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
        page++
        val type = when (trackType) {
            1 -> 1
            2 -> 0
            else -> -1
        }
        presenter.loadTrackPage(type, page, arguments?.getString("member_track_member_id") ?: "")
    }

    override fun onTrackLoaded(response: Response<String>?) {
        finishRefreshing(page, layout_fm_member_track_refresh_layout)
        val listType = object: TypeToken<BaseListWithDataResponse<MemberTrackListBean>>() {}
        val lists = Gson().fromJson<BaseListWithDataResponse<MemberTrackListBean>>(response?.body(), listType.type)
        // A non-zero status counts as a failed page: the message is shown, page is rolled back and
        // tracks keeps its current rows.
        if (lists.status != 0) {
            GzToast.instance(context).show(lists.message)
            if (page > 1) page--
        } else {
            loaded = true
            val list = lists.list
            if (list != null) {
                // A refresh replaces the rows, and later pages are appended; a null list leaves
                // both tracks and the adapter untouched.
                if (page == 1 && tracks.isNotEmpty()) {
                    tracks.clear()
                }

                // Year and month are read in Asia/Shanghai, as the month headings show them. MONTH
                // is zero-based, so adding 1 gives 1 to 12.
                val calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"))
                list.forEach {
                    // 计算年月并加入到列表中去
                    calendar.time = GzCharTool.parsedDateFromStr(dateFormat, it.regdate ?: "")
                    it.regYear = calendar.get(Calendar.YEAR)
                    it.regMonth = calendar.get(Calendar.MONTH) + 1
                }

                // 检索年份
                val copied = list.toMutableList()
                val distinctYears = ArrayList<MemberTrackListBean>()
                // contains relies on the bean's equals, so that method decides which entries count
                // as duplicates; entries keep the order in which they first appear.
                copied.forEach { bean -> if (!distinctYears.contains(bean)) distinctYears.add(bean) }
                distinctYears
                        .let {
                            // For each entry, adds a header (flagEmpty = 1) carrying its regdate,
                            // then every entry with the same year and month, marked flagEmpty = 0.
                            val listYear = ArrayList<MemberTrackListBean>()
                            it.forEach { item ->
                                listYear.add(MemberTrackListBean(flagEmpty = 1, regdate = item.regdate))
                                copied.forEach { bean ->
                                    if (item.regYear == bean.regYear && item.regMonth == bean.regMonth) {
                                        bean.flagEmpty = 0
                                        listYear.add(bean)
                                    }
                                }
                            }
                            // Each page is grouped on its own and appended after the rows already
                            // shown.
                            tracks.addAll(listYear)
                        }

                // When there is nothing to show, one bean built with -1 is added so the adapter
                // still has an item; setNoMore gets the size of this page's raw list, not the size
                // of tracks.
                if (tracks.isEmpty()) { tracks.add(MemberTrackListBean(-1)) }
                else {layout_fm_member_track_refresh_layout?.setNoMore(list.size)}
                layout_fm_member_track_refresh_layout?.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onLoadFailed() {
        finishRefreshing(page, layout_fm_member_track_refresh_layout)
        if (page > 1) page--
        GzToast.instance(context).show(R.string.loading_data_failed)
    }

    companion object {
        /**
         * Stores the type and member id under the keys that initViews, onRefresh and onLoadMore
         * read back.
         */
        @JvmStatic
        fun newInstance(type: Int, memberId: String): MemberTrackFragment {
            val trackFragment = MemberTrackFragment()
            val arguments = Bundle()
            arguments.putInt("member_track_type", type)
            arguments.putString("member_track_member_id", memberId)
            trackFragment.arguments = arguments
            return trackFragment
        }
    }
}
