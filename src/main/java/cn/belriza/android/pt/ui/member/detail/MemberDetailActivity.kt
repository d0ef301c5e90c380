/*
 * Shows one member's detail screen. initPresenter reads the member id, avatar and nickname from
 * the launching Intent, wires the buttons to other screens, and asks MemberDetailPresenter to load
 * the detail. Results come back through the MemberDetailView callbacks showDetail, showPushResult
 * and showError, which parse the JSON body with Gson and fill the header, the body-measure card
 * and the remaining-days card. A broadcast receiver is registered in initPresenter and
 * unregistered in onFinishing, and it swaps the face image when it fires. SignedValueParser and
 * CardTipBuilder turn the signed difference strings into coloured multi-line spans.
 */
package cn.belriza.android.pt.ui.member.detail

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.belriza.android.pt.R
import cn.belriza.android.pt.bean.base.BaseRespose
import cn.belriza.android.pt.bean.member.MemberDetailBean
import cn.belriza.android.pt.callback.OnDialogClickListener
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.ui.auxiliary.PlanGenerationActivity
import cn.belriza.android.pt.ui.member.BelriZaTrackActivity
import cn.belriza.android.pt.ui.member.bodymeasure.MemberBodyMeasureHistoryActivity
import cn.belriza.android.pt.ui.member.detail.push.MembershipChooseTypeActivity
import cn.belriza.android.pt.ui.member.detail.push.coach.PushChooseCoachActivity
import cn.belriza.android.pt.ui.member.face.MemberFaceMiddleWare
import cn.belriza.android.pt.utils.GzImgLoader
import cn.belriza.android.pt.utils.GzImgVerticalCenterSpan
import cn.belriza.android.pt.utils.GzLog
import cn.belriza.android.pt.utils.GzMediaPreview
import cn.belriza.android.pt.utils.GzNorDialog
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.GzSpanCenterVertical
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.utils.ViewUtils

import com.lzy.okgo.model.Response
import com.google.gson.Gson
import com.luck.picture.lib.permissions.RxPermissions

import kotlinx.android.synthetic.main.activity_member_detail.*

import kotlin.math.abs

/**
 * Implements MemberDetailView so the presenter can hand back raw responses, and uses views from
 * the synthetic activity_member_detail import.
 */
class MemberDetailActivity : BaseActivityKotWrapper(), MemberDetailView {

    /**
     * Used only by the body-fat log line in bindBodyMeasureTips.
     */
    private val logTag = javaClass.simpleName

    private val presenter = MemberDetailPresenter()
    /**
     * Created in initPresenter, and every use goes through safe calls.
     */
    private var dialog: GzNorDialog? = null

    /**
     * An empty value means no id was passed, and initPresenter stops after showing an error
     * dialog.
     */
    private var memberId = ""               // 由 Intent 传入的会员ID

    /**
     * 会员类型，-1 未获取
     */
    private var memberType = -1
    /**
     * Filled from order.surplusdays in showDetail and passed to MembershipChooseTypeActivity. Like
     * memberType, it keeps its initial value if the push button is tapped before any detail has
     * loaded.
     */
    private var surplusDays = ""

    /**
     * Passed to loadMemberDetail on the first load and on each reload after a push.
     */
    private var belongsToCurCoach = false   // 是否属于当前教练的会员

    /**
     * The receiver is registered before the empty-id check, so onFinishing's unregister matches on
     * both paths. The presenter is attached before any load is requested.
     */
    override fun initPresenter() {

        StatusBarUtil.setTransparentForImageView(this, layout_title_root)

        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_tv_title.text = loadString(R.string.member_detail_title)
        layout_title_btn_back.setOnClickListener { finish() }

        // Must come before loadMemberDetail so the view callbacks have a target.
        presenter.attach(this)
        dialog = GzNorDialog.attach(this)

        // 会员人脸更新时刷新人脸图标
        registerReceiver(faceUpdateReceiver, IntentFilter("member_face_update"))

        // 加载体测之前设置为空态
        amd_card_body_measure_empty.visibility = View.VISIBLE

        // Falls back to "" when the extra is missing, so the empty check below covers both the
        // missing and the blank case.
        memberId = intent.getStringExtra("member_detail_member_id") ?: ""
        val memberAvatar = intent.getStringExtra("member_detail_member_avatar")
        val memberNickname = intent.getStringExtra("member_detail_member_nickname")
        // 是否属于当前教练的会员
        belongsToCurCoach = intent.getBooleanExtra("member_detail_is_belong_cur_coach", false)

        // Returns with no click handlers set and nothing loaded. The only button finishes the
        // screen, and the left button has empty text and no listener.
        if (TextUtils.isEmpty(memberId)) {
            dialog?.msg("会员ID不能为空")?.btnLeft("", null)
                ?.btnRight("确定", object : OnDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        dialog.dismiss()
                        finish()
                    }
                })?.play()
            return
        }

        // Header avatar, blurred background and tap-to-preview are set only when an avatar was
        // passed, and the preview animates from the clicked view.
        if (!TextUtils.isEmpty(memberAvatar)) {
            GzImgLoader.instance().displayPortable(this, memberAvatar, amd_title_iv_bg_avatar)
            amd_title_iv_avatar.setImage(memberAvatar)
            amd_title_iv_avatar.setOnClickListener {
                GzMediaPreview(this).medias(memberAvatar).view(amd_title_iv_avatar).go()
            }
        }

        if (!TextUtils.isEmpty(memberNickname)) amd_title_tv_nickname.text = memberNickname

        // Opens the body-measure history for this member.
        amd_card_body_measure_btn_more.setOnClickListener {
            startActivity(
                Intent(this, MemberBodyMeasureHistoryActivity::class.java)
                    .putExtra("body_measure_history_member_id", memberId)
            )
        }

        // No member id is passed to PlanGenerationActivity.
        ll_auxiliary_teaching_system.setOnClickListener {
            startActivity(
                Intent(this, PlanGenerationActivity::class.java)
            )
        }

        // Opens the track screen for this member.
        amd_card_belriza_track_btn_more.setOnClickListener {
            startActivity(
                Intent(this, BelriZaTrackActivity::class.java)
                    .putExtra("belriza_track_member_id", memberId)
            )
        }

        // 推会员课
        tv_member_detail_order_push.setOnClickListener {
            // memberType and surplusDays are read at click time, so they reflect the latest
            // showDetail.
            startActivity(
                Intent(this, MembershipChooseTypeActivity::class.java)
                    .putExtra("member_id", memberId)
                    .putExtra("member_pic", memberAvatar)
                    .putExtra("member_nickName", memberNickname)
                    .putExtra("surplusdays", surplusDays)
                    .putExtra("member_type", memberType)
            )
        }

        // 推私教体验课
        tv_member_detail_btn_order_fresh_clz.setOnClickListener {
            // When userCoach() is "0", a coach is chosen on another screen. Otherwise, after
            // confirmation, the presenter pushes the trial lesson directly.
            if (GzSpUtil.instance().userCoach() == "0") {
                startActivity(
                    Intent(this, PushChooseCoachActivity::class.java)
                        .putExtra("member_id", memberId)
                )
            } else {
                dialog?.msg(loadString(R.string.member_detail_once_coach_clz_tip))?.btnLeft(
                    loadString(R.string.media_select_cancel),
                    null
                )
                    ?.btnRight(loadString(R.string.media_select_confirm), object : OnDialogClickListener {
                        override fun onClick(dialog: Dialog, view: View) {
                            dialog.dismiss()

                            // The result arrives in showPushResult, which reloads the detail on
                            // success.
                            presenter.pushTrialLesson(memberId)
                        }
                    })
                    ?.play()
            }
        }

        // Fills both cards with default zeros before data arrives. The empty change strings give
        // change type 0, so no arrows are drawn.
        bindBodyMeasureTips()

        // 加载会员信息
        presenter.loadMemberDetail(memberId, belongsToCurCoach)
    }

    /**
     * A non-zero status shows the server message and skips the reload. Status 0 shows a success
     * toast and reloads, so the button visibility and remaining counts refresh.
     */
    override fun showPushResult(response: Response<String>?) {
        val pushResponse = Gson().fromJson(response?.body(), BaseRespose::class.java)
        if (pushResponse.status != 0) {
            GzToast.instance(this).show(pushResponse.message)
            return
        }

        GzToast.instance(this).show(loadString(R.string.member_detail_push_private_toa))

        // 刷一下
        presenter.loadMemberDetail(memberId, belongsToCurCoach)
    }

    /**
     * 体测数据
     */
    private fun bindBodyMeasureTips(
        weightChange: String = "",   // 和上次测量时的差异
        weight: String = "0",
        pbfChange: String = "",
        pbf: String = "0",
        ffmChange: String = "",
        ffm: String = "0",
        memberRemainder: String = "0",
        coachRemainder: String = "0"
    ) {
        // 体重
        val (changeWeight, levelWeight) = SignedValueParser(weightChange)
        // The parser turns the change into an absolute value and a sign. For weightChange "-1.5"
        // and weight "60", the result is ("1.5", -1), and the tip reads "  1.5", "60kg" and the
        // label on three lines, with the reduce icon.
        amd_card_body_measure_tip_weight.text = CardTipBuilder()(
            changeWeight,
            "$weight" + "kg",
            loadString(R.string.member_detail_card_body_measure_tip_weight),
            levelWeight
        )
        // 体脂率
        val (changePbf, levelPbf) = SignedValueParser(pbfChange)
        // Logs the body-fat value at error level each time the tips are bound.
        GzLog.e(logTag, "体脂率 $pbf")
        // The body-fat value and percent sign go to the tip_ffm view with the tip_ffm label. The
        // lean-mass value below goes to the tip_fat view.
        amd_card_body_measure_tip_ffm.text = CardTipBuilder()(
            changePbf,
            "$pbf" + "%",
            loadString(R.string.member_detail_card_body_measure_tip_ffm),
            levelPbf
        )
        // 去脂率
        val (changeFfm, levelFfm) = SignedValueParser(ffmChange)
        // Lean mass is shown in kg with its own change arrow.
        amd_card_body_measure_tip_fat.text = CardTipBuilder()(
            changeFfm,
            "$ffm" + "kg",
            loadString(R.string.member_detail_card_body_measure_tip_fat),
            levelFfm
        )

        // 会员剩余天数
        amd_card_belriza_track_tv_remainder_0.text = CardTipBuilder()(
            "",
            "$memberRemainder",
            loadString(R.string.member_detail_card_belriza_track_tip_remainder_member)
        )
        // 私教课剩余课
        amd_card_belriza_track_tv_remainder_1.text = CardTipBuilder()(
            "",
            "$coachRemainder",
            loadString(R.string.member_detail_card_belriza_track_tip_remainder_coach)
        )
    }

    /**
     * 体测日期
     */
    private fun bindBodyMeasureDate(date: String) {
        // An empty date leaves the title as it is.
        if (TextUtils.isEmpty(date)) return

        // The span starts at lastIndexOf(date), so only the trailing date copy is styled even if
        // the title text contains the same characters.
        val dateSpannable = SpannableString(loadString(R.string.member_detail_card_body_measure_title) + " " + date)
        dateSpannable.setSpan(
            GzSpanCenterVertical(this, 12, loadColor(R.color.color_fm_card_val_primary)),
            dateSpannable.lastIndexOf(date),
            dateSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Shows the title and the styled date on the "last measure" button.
        amd_card_body_measure_btn_last.text = dateSpannable
    }

    /**
     * On an error status, the message is shown and every field, including memberType, keeps its
     * old value. On success, the click listeners are replaced, so they capture this response's
     * detailBean.
     */
    override fun showDetail(response: Response<String>?) {
        val detailBean = Gson().fromJson(response?.body(), MemberDetailBean::class.java)
        if (detailBean.status != 0) {
            GzToast.instance(this).show(detailBean.message)
            return
        }

        // Stored for the push button, which forwards it to MembershipChooseTypeActivity.
        memberType = detailBean.memberType!!

        // ---------------------- 会员信息回填 ----------------------

        // 拨打会员电话
        amd_title_btn_contract.setOnClickListener {
            // With no mobile number, a tap does nothing.
            if (TextUtils.isEmpty(detailBean.mobile)) return@setOnClickListener

            dialog?.msg(loadString(R.string.member_detail_btn_call_member))?.btnLeft(
                loadString(R.string.media_select_cancel),
                null
            )?.btnRight(loadString(R.string.media_select_call), object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    dialog.dismiss()
                    // 拨打电话
                    RxPermissions(this@MemberDetailActivity)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe {
                            // If permission is granted, ACTION_CALL dials the number directly. If
                            // it is denied, only a failure toast is shown.
                            if (it) {
                                startActivity(
                                    Intent(Intent.ACTION_CALL)
                                        .setData(Uri.parse("tel:${detailBean.mobile}"))
                                )
                            } else {
                                GzToast.instance(this@MemberDetailActivity).show(R.string.member_detail_call_failure)
                            }
                        }
                }
            })?.play()

        }

        // 人脸
        amd_title_btn_face.setOnClickListener {
            // Mode is 1 when a face picture exists and 0 when none does. The current picture is
            // passed, or "" if there is none.
            startActivity(
                Intent(this, MemberFaceMiddleWare::class.java)
                    .putExtra("member_face_member_id", memberId)
                    .putExtra(
                        "member_face_mode",
                        if (!TextUtils.isEmpty(detailBean.facepic)) 1 else 0
                    )
                    .putExtra(
                        "member_face_cur",
                        if (TextUtils.isEmpty(detailBean.facepic)) "" else detailBean.facepic
                    )
            )
        }

        // With no face picture, the default icon and the "add" label are shown. Otherwise the
        // picture loads with the "change" label.
        if (TextUtils.isEmpty(detailBean.facepic)) {
            amd_title_iv_face.setImageResource(R.mipmap.icon_member_detail_title_face)
            amd_title_tv_face_tip.text = loadString(R.string.member_detail_title_face)
        } else {
            GzImgLoader.instance().displayPortable(
                this,
                detailBean.facepic,
                amd_title_iv_face
            )
            amd_title_tv_face_tip.text = loadString(R.string.member_detail_title_face_change)
        }

        // 元气
        val vigorRemainder = detailBean.membervitality ?: "0"
        // Missing values show as "0", so the text is at least "<label> 0/0".
        val vigorTotal = detailBean.dailyvalue ?: "0"
        // The spans split at the first space and the last "/". For the label "Vigor" with 5 of 10,
        // indexOf(" ") is 5 and lastIndexOf("/") is 7. So " 5" gets 16sp grey and "/10" gets 9sp.
        val vigorVal = SpannableString(
            loadString(R.string.member_detail_title_vigor) +
                    " " + vigorRemainder + "/" + vigorTotal
        )
        vigorVal.setSpan(
            AbsoluteSizeSpan(ViewUtils.sp2px(this, 16f)),
            vigorVal.indexOf(" "),
            vigorVal.lastIndexOf("/"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        vigorVal.setSpan(
            ForegroundColorSpan(Color.parseColor("#AAAAAA")),
            vigorVal.indexOf(" "),
            vigorVal.lastIndexOf("/"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        vigorVal.setSpan(
            AbsoluteSizeSpan(ViewUtils.sp2px(this, 9f)),
            vigorVal.lastIndexOf("/"),
            vigorVal.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Applies the vigor text built above to the header.
        amd_title_tv_vigor.text = vigorVal

        // 金币
        amd_title_tv_coin.text = loadString(R.string.member_detail_title_coin) +
                    " " + (detailBean.memberscore ?: "0")


        // ---------------------- 体测 ----------------------

        val body = detailBean.syntest
        // A missing test or date becomes "", so bindBodyMeasureDate keeps the current title.
        val bmt = body?.regdate ?: ""
        bindBodyMeasureDate(bmt)

        // The empty state shows only when weight, pbf and ffm are all null, which includes a
        // missing syntest.
        amd_card_body_measure_empty.visibility =
            if (body?.weight == null && body?.pbf == null && body?.ffm == null) View.VISIBLE
            else View.GONE

        // ---------------------- 会员提示 ----------------------

        val order = detailBean.order
        // A missing order counts as 0 days and 0 lessons.
        val orderSurplusdays = order?.surplusdays ?: 0
        val orderSurplus = order?.surplus ?: 0
        // Kept as text for the push button's extras.
        surplusDays = orderSurplusdays.toString()
        // The *Num fields are passed as the change strings, so their signs choose the arrows. The
        // values themselves fall back to "0".
        bindBodyMeasureTips(
            body?.weightNum ?: "0",
            body?.weight?.toString() ?: "0",
            body?.pbfNum ?: "0",
            body?.pbf?.toString() ?: "0",
            body?.ffmNum ?: "0",
            body?.ffm?.toString() ?: "0",
            orderSurplusdays.toString(),
            orderSurplus.toString()
        )

        // A null memberstatus makes the comparison false and goes to the else branch. Status 0
        // shows the trial-lesson button, and the push button background changes to match each
        // case.
        if (detailBean.memberstatus?.toInt() == 0) {
            tv_member_detail_btn_order_fresh_clz.visibility = View.VISIBLE
            tv_member_detail_order_push.setBackgroundResource(R.drawable.shape_corner24_without_left_solid_20d38f)
        } else {
            tv_member_detail_btn_order_fresh_clz.visibility = View.GONE
            tv_member_detail_order_push.setBackgroundResource(R.drawable.shape_corner24_solid_20d38f)
        }
    }

    /**
     * Shows a toast only, and the screen keeps whatever it already displays.
     */
    override fun showError() {
        GzToast.instance(this).show(R.string.loading_data_failed)
    }

    /**
     * Pairs with the registerReceiver call in initPresenter.
     */
    override fun onFinishing() {
        super.onFinishing()
        unregisterReceiver(faceUpdateReceiver)
    }

    /**
     * The synthetic view references above resolve against this layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_member_detail

    /**
     * Property initializers run at construction, so the receiver exists before initPresenter
     * registers it. It updates only the image, and the face button's mode and current picture
     * still come from the last showDetail.
     */
    private val faceUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (null != intent && "member_face_update" == intent.action) {
                val memberFacePath = intent.getStringExtra("member_face_updated_path")
                // Loads the path from the broadcast extra straight into the header face view.
                GzImgLoader.instance().displayPortable(context, memberFacePath, amd_title_iv_face)
            }
        }
    }

    /**
     * 提示卡片文字构建器
     */
    private inner class CardTipBuilder {
        /**
         *
         * @param valLast 与上次的差值
         * @param valCenter 当前值
         * @param valBottom 文字描述
         * @param changeType 0-不显示 1-增加 -1-减少
         */
        operator fun invoke(
            valLast: String,
            valCenter: String,
            valBottom: String,
            changeType: Int = 0
        ): SpannableString {

            // Collects up to three lines: change, current value and label. Any part with empty
            // text is left out.
            val builder = SpannableStringBuilder()

            // 比较值
            if (!TextUtils.isEmpty(valLast) && changeType != 0) {
                // The two leading spaces leave room for the icon, which replaces the first
                // character through the span at 0..1. Change type 1 is drawn in #FF7B5C, and -1
                // uses the primary colour.
                val valLastSpan = SpannableString("  $valLast\n")
                valLastSpan.setSpan(
                    ForegroundColorSpan(
                        if (changeType != 1)
                            loadColor(R.color.color_fm_card_val_primary)
                        else
                            Color.parseColor("#FF7B5C")
                    ),
                    0, valLastSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 12sp for the whole change line.
                valLastSpan.setSpan(
                    AbsoluteSizeSpan(ViewUtils.sp2px(this@MemberDetailActivity, 12f)),
                    0, valLastSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The image span covers index 0 only and picks the reduce or increase icon by the
                // same test as the colour.
                valLastSpan.setSpan(
                    GzImgVerticalCenterSpan(
                        this@MemberDetailActivity, if (changeType != 1)
                            R.mipmap.icon_member_detail_bm_val_reduce
                        else
                            R.mipmap.icon_member_detail_bm_val_increase
                    ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Only added when the text is non-empty and changeType is not 0.
                builder.append(valLastSpan)
            }

            // 当前值
            if (!TextUtils.isEmpty(valCenter)) {
                // The trailing newline pushes the label onto its own line.
                val valCenterSpan = SpannableString("$valCenter\n")
                valCenterSpan.setSpan(
                    ForegroundColorSpan(loadColor(R.color.color_white)),
                    0, valCenterSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                valCenterSpan.setSpan(
                    AbsoluteSizeSpan(ViewUtils.sp2px(this@MemberDetailActivity, 20f)),
                    0, valCenterSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // White, 20sp, the largest of the three lines.
                builder.append(valCenterSpan)
            }

            // The label has no trailing newline, so it ends the text.
            if (!TextUtils.isEmpty(valBottom)) {
                val valBottomSpan = SpannableString(valBottom)
                valBottomSpan.setSpan(
                    ForegroundColorSpan(loadColor(R.color.color_member_detail_card_tip)),
                    0, valBottomSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                valBottomSpan.setSpan(
                    AbsoluteSizeSpan(ViewUtils.sp2px(this@MemberDetailActivity, 13f)),
                    0, valBottomSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(valBottomSpan)
            }

            // Copies the builder into an immutable-text SpannableString with the spans kept.
            return SpannableString(builder)
        }
    }

    /**
     * 解析带正负的数字，比较符号，用于区分差值增加还是减少
     *
     * @return Pair的含义是，第一个值为数字的绝对值，第二个值为符号，1-正，-1负，0-零或空
     */
    private object SignedValueParser {
        operator fun invoke(valLast: String): Pair<String, Int> {
            // Empty input gives ("0", 0), and CardTipBuilder then draws no change line.
            if (TextUtils.isEmpty(valLast)) return Pair("0", 0)

            val valLastD = valLast.toDouble()

            // For example, "-0.8" gives -1, "2" gives 1, and "0.0" gives 0.
            val elseType = if (valLastD != 0.0) if (valLastD > 0) 1
            else -1
            else 0

            // Goes through Double formatting, so "3" comes back as "3.0" and "-1.25" as "1.25".
            return Pair(abs(valLastD).toString(), elseType)
        }
    }
}
