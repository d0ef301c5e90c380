/*
 * Searches members by keyword and shows paged results, with the matched text coloured in each row.
 * Typing, clearing and the keyboard action each reset to page 1 and ask the presenter. The
 * presenter answers through showSearchResult or showLoadFailed. Results replace or extend the
 * shared members list, and a failure rolls the page counter back. Reaching the list end calls
 * onLoadMore, which advances the page before requesting it. A fixed phrase sent from the keyboard
 * action opens a debug-mode confirmation instead of searching.
 */
package cn.belriza.android.pt.ui.search

import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.R
import cn.belriza.android.pt.adapter2.ItemListAdapter
import cn.belriza.android.pt.adapter2.ItemViewHolder
import cn.belriza.android.pt.bean.base.BaseListWithDataResponse
import cn.belriza.android.pt.bean.member.MemberSearchListBean
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity
import cn.belriza.android.pt.utils.ActsUtils
import cn.belriza.android.pt.utils.GzNorDialog
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_search_member.*

/**
 * 描述: 搜索会员
 */
class SearchMemberActivity : BaseActivityKotWrapper(), SearchMemberView, XRecyclerView.LoadingListener {
    // Must be attached in initPresenter before the search bar is wired, because any text change
    // calls onRefresh, which uses this presenter.
    private val presenter = SearchMemberPresenter()

    // Shared by reference with the adapter. It is changed in place and then shown with
    // notifyDataSetChanged, so it must not be reassigned.
    private val members = arrayListOf<MemberSearchListBean>()

    // One-based page index; onRefresh() resets it to 1 and onLoadMore() increments it.
    private var page = 1
    // Used both as the request query and for highlighting. Rows read it when they bind, so only
    // rows bound after a change pick up the new highlight.
    private var keyword = ""

    override fun initPresenter() {
        StatusBarUtil.setColorAndDarkFontInFragment(this, layout_title_root, loadColor(R.color.home_color_bottom_black), false)
        ActsUtils.instance().attachAct2List(this)
        presenter.attach(this)
        layout_title_root.setBackgroundColor(loadColor(R.color.home_color_bottom_black))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener { finish() }

        layout_title_tv_title.text = loadString(R.string.home_search_member_title)
        initSearchBar()
        initResultList()
    }

    /**
     * 初始化结果列表
     */
    private fun initResultList() {
        asm_search_result_list.setLayoutManager(LinearLayoutManager(this))
        // With pull-to-refresh off, a refresh happens only through the search bar, while the
        // loading listener still delivers onLoadMore.
        asm_search_result_list.setPullRefreshEnabled(false)
        asm_search_result_list.setLoadingListener(this)
        asm_search_result_list.setAdapter(
        object : ItemListAdapter<MemberSearchListBean>(this, members, R.layout.item_search_member_result) {
            override fun onBindItem(holder: ItemViewHolder?, bean: MemberSearchListBean?, position: Int, payloads: MutableList<Any>?) {
                val tv_title = holder?.getView<TextView>(R.id.item_search_member_result_tv_title)
                val tv_subtitle = holder?.getView<TextView>(R.id.item_search_member_result_tv_subtitle)
                //匹配关键字
                val kw_l: String = keyword.toLowerCase()
                val kw_u: String = keyword.toUpperCase()
                val ss_title: SpannableString = SpannableString(bean?.membername ?: "")
                val color = loadColor(R.color.color_fm_card_val_primary)
                // An empty keyword skips highlighting, because its lower and upper forms are both
                // empty.
                if (!TextUtils.isEmpty(kw_l) && ss_title.contains(kw_l)) {
                    ss_title.setSpan(
                            ForegroundColorSpan(color),
                            ss_title.indexOf(kw_l), ss_title.indexOf(kw_l) + kw_l.length
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (!TextUtils.isEmpty(kw_u) && ss_title.contains(kw_u)) {
                    ss_title.setSpan(
                            ForegroundColorSpan(color),
                            ss_title.indexOf(kw_u), ss_title.indexOf(kw_u) + kw_u.length
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tv_title?.text = ss_title
                //副标题
                val ss_subtitle: SpannableString = SpannableString(bean?.mobile ?: "")
                if (!TextUtils.isEmpty(kw_l) && ss_subtitle.contains(kw_l)) {
                    ss_subtitle.setSpan(
                            ForegroundColorSpan(color),
                            ss_subtitle.indexOf(kw_l), ss_subtitle.indexOf(kw_l) + kw_l.length
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (!TextUtils.isEmpty(kw_u) && ss_subtitle.contains(kw_u)) {
                    ss_subtitle.setSpan(
                            ForegroundColorSpan(color),
                            ss_subtitle.indexOf(kw_u), ss_subtitle.indexOf(kw_u) + kw_u.length
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tv_subtitle?.text = ss_subtitle

            }

            override fun onItemClick(view: View?, bean: MemberSearchListBean?, position: Int) {
                // The member id, picture and name go to the detail screen. The belong flag is true
                // only when coachtype is exactly "1", so a null bean sends nulls and false.
                startActivity(
                        Intent(this@SearchMemberActivity, MemberDetailActivity::class.java)
                                .putExtra("member_detail_member_id", bean?.memberId)
                                .putExtra("member_detail_member_avatar", bean?.pic)
                                .putExtra("member_detail_member_nickname", bean?.membername)
                                .putExtra("member_detail_is_belong_cur_coach", bean?.coachtype == "1")
                )
            }
        })
    }


    /**
     * 搜索搜索框
     */
    private fun initSearchBar() {
        asm_search_btn_erase.setOnClickListener {
            // setText("") fires the text watcher below, which also sets keyword and refreshes
            // before the two following lines run.
            asm_search_et_input.setText("")
            keyword = asm_search_et_input.text?.toString() ?: ""
            onRefresh()
        }
        asm_search_et_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, untrimmed, starts a page-1 search. The erase button shows only while
                // there is text.
                asm_search_btn_erase.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
                keyword = s?.toString() ?: ""
                onRefresh()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        asm_search_et_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, keyCode: Int, event: KeyEvent?): Boolean {
                // Unlike the watcher, this path trims the text. Returning false leaves the
                // keyboard's default action handling in place.
                keyword = asm_search_et_input.text.toString().trim()
                // Only an exact match of the phrase runs this branch, and then no search is sent.
                // If debug mode is already on, a toast is shown. Otherwise the dialog's confirm
                // button uses DebugConfirmListener.
                if (keyword.equals("Mr. Sample's DEBUG mode")) {
                    if (AppConfig.getInstance().debugMode) {
                        GzToast.instance(this@SearchMemberActivity).show("已经处于DEBUG MODE")
                    } else {
                        GzNorDialog.attach(this@SearchMemberActivity)
                                .msg("即将开启DEBUG模式")
                                .btnLeft(loadString(R.string.media_select_cancel), null)
                                .btnRight(loadString(R.string.media_select_confirm), DebugConfirmListener)
                                .play()
                    }
                    return false
                }
                onRefresh()
                return false
            }
        })
    }


    /*-----------------------------------------------------------------------------------------------------*/
    override fun getLayoutId(): Int {
        return R.layout.activity_search_member
    }


    override fun showSearchResult(httpResponse: Response<String>?) {
        // Parses the body as a status/message/list envelope. A non-zero status shows the message,
        // steps back a load-more page and leaves the current list untouched.
        val listResponse: BaseListWithDataResponse<MemberSearchListBean> =
                Gson().fromJson(httpResponse?.body(), SearchMemberActivity.ResponseTypeToken().type)
        /*异常code返回*/
        if (listResponse.status != 0) {
            GzToast.instance(this@SearchMemberActivity).show(listResponse.message)
            if (page > 1) {
                page--
            }
            return
        }
        // Page 1 replaces the list and later pages append to it. For example, 15 rows on page 1
        // plus 15 on page 2 gives 30.
        if (page == 1 &&
                members.isNotEmpty()) {
            members.clear()
        }
        members.addAll(listResponse.list)
        if (members.isNotEmpty()) {
            // Receives the size of the latest batch only, not the total, and is skipped while the
            // list is empty.
            asm_search_result_list?.setNoMore(listResponse.list.size)
        }
        asm_search_result_list?.adapter?.notifyDataSetChanged()
    }

    override fun showLoadFailed() {
        GzToast.instance(this@SearchMemberActivity).show(R.string.loading_data_failed)
        // Undoing the increment made by onLoadMore means the next load-more asks for the same page
        // again. Page 1 never drops below 1.
        if (page > 1) {
            page--
        }
    }

    override fun onRefresh() {
        // Reads the current keyword, so it must be called after keyword is updated.
        page = 1
        presenter.searchMembers(keyword, page)
    }

    override fun onLoadMore() {
        // The page is raised before the request. Both failure paths lower it again.
        page++
        presenter.searchMembers(keyword, page)
    }

    // The subclass keeps the generic type at runtime, so Gson can build the parameterized envelope
    // and its list of MemberSearchListBean.
    private class ResponseTypeToken : TypeToken<BaseListWithDataResponse<MemberSearchListBean>>() {}

    /*-----------------------------------------------------------------------------------------------------*/
    private val className = javaClass.simpleName

}
