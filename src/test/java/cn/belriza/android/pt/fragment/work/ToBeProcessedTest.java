/*
 * The to-be-processed list is the workbench's default page, so start() finds it by id and waits
 * for a row. clickAndConfirm presses a row's button, answers the dialog, and returns the dialog's
 * message, so each test can check both the wording and the outcome. Confirming removes the row and
 * moves booking E001 to the server's list of lessons not yet cleaned. Refusing removes the row. A
 * booking already confirmed on the server shows the server's message. Calling requests CALL_PHONE
 * and dials once that permission is granted.
 */
package cn.belriza.android.pt.fragment.work;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The workbench's "to be processed" list: confirm, refuse or call a member's booking.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class ToBeProcessedTest extends AppTestBase {

    /**
     * Both fields are set by start(), which every test calls first.
     */
    private MainActivity main;
    private View list;

    private void start() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.rv_work_home_processed);
        // The rows load from the server, so the test waits for one.
        waitUntil(() -> row(list, "刘洋") != null);
    }

    /** Clicks the button of the member's row and answers the dialog's right button; returns its message. */
    private String clickAndConfirm(String member, int button) {
        row(list, member).findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the right button is clicked, while the dialog is still the
        // latest one shown.
        String message = text(dialog.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message);
        dialog.findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        return message;
    }

    @Test
    public void confirmingABookingTakesItOffTheList() {
        start();
        assertEquals("综合私教 / 2节", text(row(list, "朱琳"), R.id.tv_fm_work_rv_item_coachtypeName));
        // The price is shown with a yuan sign and two decimals.
        assertEquals("¥540.00", text(row(list, "朱琳"), R.id.tv_fm_work_rv_item_number_processed_price));

        assertEquals("确认 刘洋 约课", clickAndConfirm("刘洋", R.id.tv_fm_work_rv_item_btn_confirm));
        waitUntil(() -> row(list, "刘洋") == null);
        assertEquals("已确认预约", ShadowToast.getTextOfLatestToast());
        // A confirmed booking must then appear in the server's list of lessons not yet cleaned.
        assertTrue(serverCall("/coachWorkbench/getListByNoCleanCourse", "depId", STORE_ID, "coachId", COACH_ID)
                .contains("\"coachexId\":\"E001\""));
    }

    @Test
    public void refusingCancelsTheBookingAndAStaleOneShowsTheServerMessage() {
        start();
        assertEquals("确认拒绝 陈晓雯 约课", clickAndConfirm("陈晓雯", R.id.tv_fm_work_rv_item_btn_refuse));
        waitUntil(() -> row(list, "陈晓雯") == null);
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());

        // Booking E003 is confirmed on the server behind the screen's back, so 朱琳's row is stale;
        // confirming it in the app gets the server's message, and the row still leaves the list.
        serverCall("/coachWorkbench/confirmOrderCourse", "expendId", "E003");
        clickAndConfirm("朱琳", R.id.tv_fm_work_rv_item_btn_confirm);
        waitForToast("该预约已处理，无需重复确认");
        waitUntil(() -> row(list, "朱琳") == null);
    }

    @Test
    public void callingAMemberDialsTheNumberOnceAllowed() {
        start();
        // The call dialog's message is the member's phone number.
        assertEquals("13912340001", clickAndConfirm("刘洋", R.id.btn_work_callPhone));
        assertEquals(Manifest.permission.CALL_PHONE, Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The first attempt has no permission, so only the system's request screen starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity(main).getAction());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the same dialog flow now dials.
        clickAndConfirm("刘洋", R.id.btn_work_callPhone);
        Intent call = nextStartedActivity(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340001", call.getDataString());
    }
}
