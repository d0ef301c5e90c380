/*
 * Each test opens the detail activity with a member id, name, avatar and a belongs-to-this-coach
 * flag, and usually waits for the member's figures to load before acting. confirm checks a
 * dialog's message and presses its right button. click checks the intent the detail started and
 * returns it. answerPermission answers the phone permission request by hand: it reads the request
 * intent, grants the permission only for a grant, and delivers the result as the system would.
 */
package cn.belriza.android.pt.ui.member.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.auxiliary.PlanGenerationActivity;
import cn.belriza.android.pt.ui.member.BelriZaTrackActivity;
import cn.belriza.android.pt.ui.member.bodymeasure.MemberBodyMeasureHistoryActivity;
import cn.belriza.android.pt.ui.member.detail.push.MembershipChooseTypeActivity;
import cn.belriza.android.pt.ui.member.detail.push.coach.PushChooseCoachActivity;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A member's detail: figures, last body test, remainders, and the screens and pushes it leads to. */
public class MemberDetailTest extends AppTestBase {

    /**
     * Built by open or directly in a test; every helper reads it.
     */
    private MemberDetailActivity detail;

    @Test
    public void showsTheMembersFiguresLastBodyTestAndRemainders() {
        open("3001", "刘洋");
        // The coin text is the value waited on, and the other figures are read after it appears.
        waitUntil(() -> text(detail.findViewById(android.R.id.content), R.id.amd_title_tv_coin).equals("金币 1260"));
        View root = detail.findViewById(android.R.id.content);
        assertEquals("刘洋", text(root, R.id.amd_title_tv_nickname));
        assertEquals("元气值 32/86", text(root, R.id.amd_title_tv_vigor));
        assertEquals("录入人脸", text(root, R.id.amd_title_tv_face_tip));
        assertTrue(text(root, R.id.amd_card_body_measure_btn_last).startsWith("体测数据 20"));
        assertEquals(View.GONE, root.findViewById(R.id.amd_card_body_measure_empty).getVisibility());
        // The weight tip holds three lines: the change, the current weight with its unit, and the
        // label.
        assertEquals("  1.8\n78.3kg\n体重", text(root, R.id.amd_card_body_measure_tip_weight));
        assertEquals("200\n会籍剩余(天)", text(root, R.id.amd_card_belriza_track_tv_remainder_0));
        assertEquals("10\n私教剩余(节)", text(root, R.id.amd_card_belriza_track_tv_remainder_1));
        // The trial-lesson button stays hidden for this member.
        assertEquals(View.GONE, root.findViewById(R.id.tv_member_detail_btn_order_fresh_clz).getVisibility());

        // Tapping the avatar opens a dialog.
        root.findViewById(R.id.amd_title_iv_avatar).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMemberWithoutIdClosesTheDetailWithItsDialog() {
        signIn();
        // Built without extras, so no member id reaches the activity and it shows the empty-id
        // dialog at once.
        detail = Robolectric.buildActivity(MemberDetailActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("会员ID不能为空", text(dialog.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        dialog.findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pushesATrialLessonWithTheCurrentCoachOnce() {
        open("3003", "杨帆");
        View trial = detail.findViewById(R.id.tv_member_detail_btn_order_fresh_clz);
        // The trial button becomes visible only after loading, hence the wait.
        waitUntil(() -> trial.getVisibility() == View.VISIBLE);
        trial.performClick();
        confirm("确定为该会员推送一节私教体验课吗？");
        waitForToast("私教体验课推送成功");
        // A second push for the same member is refused with a different toast, so each member gets
        // the trial lesson once.
        trial.performClick();
        confirm("确定为该会员推送一节私教体验课吗？");
        waitForToast("该会员已推送过私教体验课");
    }

    @Test
    public void aCoordinatorChoosesTheCoachOfTheTrialLesson() {
        open("3003", "杨帆");
        // Set after the activity is built, so the post is read when the button is clicked; with
        // post "0" the button opens the coach chooser with the member id instead of pushing.
        GzSpUtil.instance().putString("belriza_coach_sp_coach_post", "0");
        View trial = detail.findViewById(R.id.tv_member_detail_btn_order_fresh_clz);
        waitUntil(() -> trial.getVisibility() == View.VISIBLE);
        trial.performClick();
        Intent choose = nextStartedActivity(detail);
        assertEquals(PushChooseCoachActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("3003", choose.getStringExtra("member_id"));
    }

    @Test
    public void buttonsOpenTheMembersScreens() {
        open("3001", "刘洋");
        waitUntil(() -> text(detail.findViewById(android.R.id.content), R.id.amd_title_tv_coin).equals("金币 1260"));
        // Each click checks the started screen and returns its intent so the extras can be
        // checked.
        Intent body = click(R.id.amd_card_body_measure_btn_more, MemberBodyMeasureHistoryActivity.class);
        assertEquals("3001", body.getStringExtra("body_measure_history_member_id"));
        click(R.id.ll_auxiliary_teaching_system, PlanGenerationActivity.class);
        Intent track = click(R.id.amd_card_belriza_track_btn_more, BelriZaTrackActivity.class);
        assertEquals("3001", track.getStringExtra("belriza_track_member_id"));
        Intent push = click(R.id.tv_member_detail_order_push, MembershipChooseTypeActivity.class);
        assertEquals("3001", push.getStringExtra("member_id"));
        // The remaining days travel as a string and match the 200 in the remainder card;
        // member_type is read with -1 as default, so a missing extra fails.
        assertEquals("200", push.getStringExtra("surplusdays"));
        assertEquals(1, push.getIntExtra("member_type", -1));
    }

    @Test
    public void callsTheMemberOnlyWithThePhonePermission() {
        open("3001", "刘洋");
        waitUntil(() -> text(detail.findViewById(android.R.id.content), R.id.amd_title_tv_coin).equals("金币 1260"));
        detail.findViewById(R.id.amd_title_btn_contract).performClick();
        confirm("确定拨打该会员的电话吗？");
        // The first attempt is denied, which leads to the no-permission toast.
        answerPermission(PackageManager.PERMISSION_DENIED);
        waitForToast("没有拨号权限，无法拨打电话");

        detail.findViewById(R.id.amd_title_btn_contract).performClick();
        confirm("确定拨打该会员的电话吗？");
        // After a grant, the detail starts an ACTION_CALL intent with the member's number as a
        // tel: URI.
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent call = nextStartedActivity(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340001", call.getDataString());
    }

    private void open(String memberId, String name) {
        signIn();
        detail = Robolectric.buildActivity(MemberDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MemberDetailActivity.class)
                .putExtra("member_detail_member_id", memberId)
                .putExtra("member_detail_member_nickname", name)
                .putExtra("member_detail_member_avatar", AppConfig.getInstance().baseUrl + "/upload/avatar.jpg")
                .putExtra("member_detail_is_belong_cur_coach", true)).setup().get();
    }

    /** Answers the app's CALL_PHONE request as the user does on the system's dialog. */
    private void answerPermission(int result) {
        // The permission request arrives as a started activity with the request action; its names
        // extra lists only CALL_PHONE, at index 0.
        Intent asked = nextStartedActivity(detail);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.CALL_PHONE, names[0]);
        // Only a grant changes the application's permission state; a denial just sends the result.
        if (result == PackageManager.PERMISSION_GRANTED) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        // Delivers RESULT_OK with the asked names and a one-element results array, the extras a
        // permission result is read from.
        Shadows.shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    private static void confirm(String message) {
        // Uses the latest dialog, so it must be called right after the click that shows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        dialog.findViewById(R.id.layout_dialog_nor_btn_right).performClick();
    }

    /**
     * Clicks, takes the next started intent and checks its target class.
     */
    private Intent click(int id, Class<?> screen) {
        detail.findViewById(id).performClick();
        Intent next = nextStartedActivity(detail);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
