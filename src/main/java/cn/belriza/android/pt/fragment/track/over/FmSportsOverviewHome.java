/*
 * Shows a member's sports overview: days visited this week and this month, total exercise time, a
 * four-colour share bar, and cards for aerobic, anaerobic, private-coach and group classes.
 * initView binds the views, attaches a SportsOverviewPresenter, reads the member id from the host
 * activity's intent, shows a loading dialog, requests data and at once draws the placeholder
 * defaults. The response arrives through onOverviewResponse, which parses the JSON into the string
 * fields and then calls refreshOverview to redraw from them; onLoadFailed only closes the dialog
 * and shows a toast. Tapping a card opens the matching detail activity with the same member id.
 */
package cn.belriza.android.pt.fragment.track.over;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.base.BaseDataRespose;
import cn.belriza.android.pt.bean.member.FmSportsOverviewBean;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.ui.member.track.aerobic.SportsAerobicActivity;
import cn.belriza.android.pt.ui.member.track.anaerobic.AnaerobicExerciseActivity;
import cn.belriza.android.pt.ui.member.track.group.SportsGroupExerciseActivity;
import cn.belriza.android.pt.ui.member.track.priv.SportsPrivateClassActivity;
import cn.belriza.android.pt.utils.GzSpanTypeface;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.SysUtils;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.CustomViewProgress;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FmSportsOverviewHome extends BaseLazyFragment implements SportsOverviewView {
    @BindView(R.id.ll_fm_sports_overview_aerobic)
    LinearLayout llFmSportsOverviewAerobic;
    @BindView(R.id.ll_fm_sports_overview_anaerobic)
    LinearLayout llFmSportsOverviewAnaerobic;
    @BindView(R.id.ll_fm_sports_overview_private_class)
    LinearLayout llFmSportsOverviewPrivateClass;
    @BindView(R.id.ll_fm_sports_overview_group_exercise)
    LinearLayout llFmSportsOverviewGroupExercise;
    @BindView(R.id.tv_sports_overview_aerobic_time)
    TextView tvSportsOverviewAerobicTime;
    @BindView(R.id.tv_sports_overview_anaerobic_time)
    TextView tvSportsOverviewAnaerobicTime;
    @BindView(R.id.tv_sports_overview_private_time)
    TextView tvSportsOverviewPrivateTime;
    @BindView(R.id.tv_sports_overview_group_time)
    TextView tvSportsOverviewGroupTime;
    @BindView(R.id.tv_sports_overview_aerobic_exercise)
    TextView tvSportsOverviewAerobicExercise;
    @BindView(R.id.tv_sports_overview_aerobic_mileage)
    TextView tvSportsOverviewAerobicMileage;
    @BindView(R.id.tv_sports_overview_anaerobic_exercise)
    TextView tvSportsOverviewAnaerobicExercise;
    @BindView(R.id.tv_sports_overview_anaerobic_weight)
    TextView tvSportsOverviewAnaerobicWeight;
    @BindView(R.id.tv_sports_overview_private_lesson)
    TextView tvSportsOverviewPrivateLesson;
    @BindView(R.id.tv_sports_overview_private_appointment)
    TextView tvSportsOverviewPrivateAppointment;
    @BindView(R.id.tv_sports_overview_group_class)
    TextView tvSportsOverviewGroupClass;
    @BindView(R.id.tv_sports_overview_group_type)
    TextView tvSportsOverviewGroupType;
    @BindView(R.id.tv_sports_overview_arrive_week)
    TextView tvSportsOverviewArriveWeek;
    @BindView(R.id.tv_sports_overview_arrive_month)
    TextView tvSportsOverviewArriveMonth;
    @BindView(R.id.tv_sports_overview_time_for_movement)
    TextView tvSportsOverviewTimeForMovement;
    @BindView(R.id.progress_bar_sport)
    CustomViewProgress progressBarSport;
    /**
     * Share of each sport type, fed to progressBarSport; the bar receives them in the order
     * aerobic, anaerobic, coach, curriculum, which is not the field order.
     */
    private Double aerobicScale = 0.0;
    private Double anaerobicScale = 0.0;
    private Double curriculumScale = 0.0;
    private Double coachScale = 0.0;
    /**
     * Display values start as placeholders so refreshOverview can draw before any response
     * arrives; the server's strings later replace them unchanged.
     */
    String weekArrivedCount = "0";
    String monthArrivedCount = "0";
    String unusedText = "0";
    /**
     * Time fields hold a whole-number string, "0", or a "- -" placeholder; refreshOverview picks
     * its formatting from which of these it sees.
     */
    String aerobicTime = "- -";
    String aerobicSessions = "0";
    String aerobicMileage = "0";
    String anaerobicTime = "- -";
    String anaerobicSessions = "0";
    String anaerobicWeight = "0";
    String privateTime = "- -";
    String privateLessons = "0";
    String privateAppointment = " - - ";
    String groupTime = "- -";
    String groupSessions = "0";
    String groupType = " - - ";
    private SportsOverviewPresenter presenter;
    /**
     * Read from the intent extra "belriza_track_member_id" (null if the extra is absent) and
     * passed both to the presenter and to every detail activity.
     */
    private String memberId;
    private com.android.tu.loadingdialog.LoadingDailog loadingDialog;

    /**
     * Arguments are an empty Bundle; the member id is taken from the activity's intent instead.
     */
    public static FmSportsOverviewHome newInstance() {
        FmSportsOverviewHome fragment = new FmSportsOverviewHome();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fm_sports_overview_home;
    }

    @Override
    protected void initView(View view) {
        // Binding has to come first because refreshOverview, called below, writes into the bound
        // views.
        ButterKnife.bind(this, view);
        presenter = new SportsOverviewPresenter();
        presenter.attach(this);
        memberId = getActivity().getIntent().getStringExtra("belriza_track_member_id");
        loadingDialog = new com.android.tu.loadingdialog.LoadingDailog.Builder(context)
                .setMessage("加载中...").setShowMessage(true).setCancelOutside(true).create();
        // The dialog stays up until onOverviewResponse or onLoadFailed cancels it.
        loadingDialog.show();
        // The request is sent before the defaults are drawn; refreshOverview runs synchronously
        // now, and the response redraws later with real values.
        presenter.requestOverview(memberId);
        refreshOverview();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void onVisible() {
        // Requests again each time the fragment becomes visible, without showing the loading
        // dialog.
        presenter.requestOverview(memberId);
    }


    @OnClick({R.id.ll_fm_sports_overview_aerobic, R.id.ll_fm_sports_overview_anaerobic, R.id.ll_fm_sports_overview_group_exercise, R.id.ll_fm_sports_overview_private_class})
    public void onViewClicked(View view) {
        // All four cards pass the member id under the same key, "sports_member_Id", which differs
        // from the key this fragment reads it from.
        switch (view.getId()) {
            case R.id.ll_fm_sports_overview_aerobic:
                startActivity(new Intent(context, SportsAerobicActivity.class)
                        .putExtra("sports_member_Id", memberId));
                break;
            case R.id.ll_fm_sports_overview_anaerobic:
                startActivity(new Intent(context, AnaerobicExerciseActivity.class)
                        .putExtra("sports_member_Id", memberId));
                break;
            case R.id.ll_fm_sports_overview_group_exercise:
                startActivity(new Intent(context, SportsGroupExerciseActivity.class)
                        .putExtra("sports_member_Id", memberId));
                break;
            case R.id.ll_fm_sports_overview_private_class:
                startActivity(new Intent(context, SportsPrivateClassActivity.class)
                        .putExtra("sports_member_Id", memberId));
                break;
        }
    }

    //将概览数据显示到界面
    public void refreshOverview() {
        // Example with weekArrivedCount "3": week is "3天\n本周到店"; the white span runs from 0 to
        // indexOf("\n") = 2, covering "3天", and the DIN 30sp span runs from 0 to indexOf("天") = 1,
        // covering only "3".
        String week = weekArrivedCount + "天\n本周到店";
        String month = monthArrivedCount + "天\n本月到店";
        SpannableString weekSpannableString = new SpannableString(week);
        SpannableString monthSpannableString = new SpannableString(month);
        weekSpannableString.setSpan(
                new ForegroundColorSpan(getResColor(R.color.color_white)),
                0, week.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the number take on the
        // large typeface.
        weekSpannableString.setSpan(new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_din_medium), ViewUtils.INSTANCE.sp2px(context, 30)), 0, week.indexOf("天"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        monthSpannableString.setSpan(
                new ForegroundColorSpan(getResColor(R.color.color_white)),
                0, month.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        monthSpannableString.setSpan(new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_din_medium), ViewUtils.INSTANCE.sp2px(context, 30)), 0, month.indexOf("天"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 将字符串设置到TextView
        tvSportsOverviewArriveWeek.setText(weekSpannableString);
        tvSportsOverviewArriveMonth.setText(monthSpannableString);

        // Colours and scales are matched by index, so the second array must stay in the same order
        // as the first.
        progressBarSport.setData(new int[]{R.color.color_3d88f9, R.color.color_90c43b, R.color.color_ff9951, R.color.color_856afc}, new double[]{aerobicScale, anaerobicScale, coachScale, curriculumScale});
        // "0" is shown as 0分钟, a value containing "- -" is shown as is, and anything else is
        // parsed as an int and formatted by SysUtils.toHourMin; the same rule is repeated for the
        // anaerobic, private and group times.
        if (aerobicTime.equals("0"))
            tvSportsOverviewAerobicTime.setText("0分钟");
        else if (aerobicTime.contains("- -"))
            tvSportsOverviewAerobicTime.setText(aerobicTime);
        else
            tvSportsOverviewAerobicTime.setText(SysUtils.toHourMin(Integer.valueOf(aerobicTime)));
        // An empty count falls back to "0" so buildSpannableText still gets a number before the
        // newline.
        if (aerobicSessions.isEmpty()) {
            tvSportsOverviewAerobicExercise.setText(buildSpannableText("0\n本月有氧运动(次)"));
        } else {
            tvSportsOverviewAerobicExercise.setText(buildSpannableText(aerobicSessions + "\n本月有氧运动(次)"));
        }
        if (aerobicMileage.isEmpty()) {
            tvSportsOverviewAerobicMileage.setText(buildSpannableText("0\n有氧运动里程(公里)"));
        } else {
            tvSportsOverviewAerobicMileage.setText(buildSpannableText(aerobicMileage + "\n有氧运动里程(公里)"));
        }

        if (anaerobicSessions.isEmpty()) {
            tvSportsOverviewAnaerobicExercise.setText(buildSpannableText("0\n本月无氧运动(次)"));
        } else {
            tvSportsOverviewAnaerobicExercise.setText(buildSpannableText(anaerobicSessions + "\n本月无氧运动(次)"));
        }

        if (anaerobicWeight.isEmpty()) {
            tvSportsOverviewAnaerobicWeight.setText(buildSpannableText("0\n无氧运动重量(吨)"));
        } else {
            // The raw weight goes through SysUtils.toKgToT before display, to match the caption's
            // unit.
            tvSportsOverviewAnaerobicWeight.setText(buildSpannableText(SysUtils.toKgToT(anaerobicWeight) + "\n无氧运动重量(吨)"));
        }

        if (privateLessons.isEmpty()) {
            tvSportsOverviewPrivateLesson.setText(buildSpannableText("0\n本月私教课(节)"));
        } else {
            tvSportsOverviewPrivateLesson.setText(buildSpannableText(privateLessons + "\n本月私教课(节)"));
        }


        if (anaerobicTime.equals("0"))
            tvSportsOverviewAnaerobicTime.setText("0分钟");
        else if (anaerobicTime.contains("- -"))
            tvSportsOverviewAnaerobicTime.setText(anaerobicTime);
        else
            tvSportsOverviewAnaerobicTime.setText(SysUtils.toHourMin(Integer.valueOf(anaerobicTime)));

        if (privateTime.equals("0"))
            tvSportsOverviewPrivateTime.setText("0分钟");
        else if (privateTime.contains("- -"))
            tvSportsOverviewPrivateTime.setText(privateTime);
        else
            tvSportsOverviewPrivateTime.setText(SysUtils.toHourMin(Integer.valueOf(privateTime)));


        // Unlike the other checks, this one also treats null as missing and shows the "- -"
        // placeholder.
        if (privateAppointment == null || privateAppointment.equals("")) {
            tvSportsOverviewPrivateAppointment.setText(buildSpannableText("- -\n常预约时段"));
        } else {
            tvSportsOverviewPrivateAppointment.setText(buildSpannableText(privateAppointment + "\n常预约时段"));
        }


        if (groupTime.equals("0"))
            tvSportsOverviewGroupTime.setText("0分钟");
        else if (groupTime.contains("- -"))
            tvSportsOverviewGroupTime.setText(groupTime);
        else
            tvSportsOverviewGroupTime.setText(SysUtils.toHourMin(Integer.valueOf(groupTime)));
        // The group count is shown with no empty check, so an empty string leaves only the caption
        // after the newline.
        tvSportsOverviewGroupClass.setText(buildSpannableText(groupSessions + "\n本月团操课(节)"));

        // An empty course type shows the "- -" placeholder instead.
        if (groupType.isEmpty()) {
            tvSportsOverviewGroupType.setText(buildSpannableText("- -\n常预约课程类型"));
        } else {
            tvSportsOverviewGroupType.setText(buildSpannableText(groupType + "\n常预约课程类型"));
        }
    }

    //构建富文本
    SpannableString buildSpannableText(String text) {
        // text must contain "\n": the part before the first newline becomes the white 20sp value,
        // and the rest, from the newline on, becomes the 13sp caption in the tip colour. For
        // "12\n本月有氧运动(次)", indexOf("\n") is 2, so "12" is large and white. Without a newline
        // indexOf returns -1, and setSpan rejects that range.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(
                new ForegroundColorSpan(getResColor(R.color.color_white)),
                0, text.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtils.INSTANCE.sp2px(context, 20)),
                0,
                text.indexOf("\n"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(getResColor(R.color.color_member_detail_card_tip)),
                text.indexOf("\n"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(new AbsoluteSizeSpan(ViewUtils.INSTANCE.sp2px(context, 13)),
                text.indexOf("\n"), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    //刷新概览数据
    @SuppressLint("SetTextI18n")
    @Override
    public void onOverviewResponse(Response<String> result) {
        // The dialog is cancelled before parsing, so it closes whether the status is good or bad.
        loadingDialog.cancel();
        // TypeToken keeps the generic type so Gson builds a DataBean inside BaseDataRespose;
        // dataRespose is declared raw, so getData needs a cast on each use.
        Type type = new TypeToken<BaseDataRespose<FmSportsOverviewBean.DataBean>>() {
        }.getType();
        BaseDataRespose dataRespose = new Gson().fromJson(result.body(), type);
        // A non-zero status shows the server's message and returns without redrawing, so the views
        // keep their previous values.
        if (dataRespose.status != 0) {
            GzToast.instance(context).show(dataRespose.message);
            return;
        } else {
            // With null data nothing is assigned, but refreshOverview below still redraws from the
            // current field values.
            if (dataRespose.getData() != null) {
                weekArrivedCount = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getWeekArrivedCount();
                monthArrivedCount = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getMonthArrivedCount();
                unusedText = "";
                aerobicTime = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAerobicData().getSportsTime();
                aerobicSessions = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAerobicData().getSportsCount();
                aerobicMileage = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAerobicData().getSportsValue();
                anaerobicTime = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAnaerobicData().getSportsTime();
                anaerobicSessions = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAnaerobicData().getSportsCount();
                anaerobicWeight = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAnaerobicData().getSportsValue();
                privateTime = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCoachData().getSportsTime();
                privateLessons = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCoachData().getSportsCount();
                privateAppointment = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCoachData().getSportsValue();
                groupTime = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCurriculumData().getSportsTime();
                groupSessions = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCurriculumData().getSportsCount();
                groupType = ((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCurriculumData().getSportsValue();
                // The scales arrive as strings and are parsed to doubles for the share bar.
                aerobicScale = Double.parseDouble(((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAerobicScale());
                anaerobicScale = Double.parseDouble(((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAnaerobicScale());
                curriculumScale = Double.parseDouble(((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCurriculumScale());
                coachScale = Double.parseDouble(((FmSportsOverviewBean.DataBean) dataRespose.getData()).getCoachScale());
                // Total exercise time is written here directly and not in refreshOverview, so this
                // view changes only after a successful response with data; "0" shows as 运动0分钟.
                if (Integer.parseInt(((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAllSportsTime()) == 0) {
                    tvSportsOverviewTimeForMovement.setText("运动" + "0分钟");
                } else {
                    tvSportsOverviewTimeForMovement.setText("运动" + SysUtils.toHourMin(Integer.valueOf(((FmSportsOverviewBean.DataBean) dataRespose.getData()).getAllSportsTime())));
                }
            }
        }
        // Reached after a zero status whether or not data was present, and redraws every card from
        // the fields.
        refreshOverview();
    }

    //加载数据失败时提示
    @Override
    public void onLoadFailed() {
        // The dialog is closed and a toast is shown; the views keep their last values.
        loadingDialog.cancel();
        GzToast.instance(context).show(getString(R.string.loading_data_failed));
    }
}
