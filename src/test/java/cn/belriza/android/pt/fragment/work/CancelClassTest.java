/*
 * start() signs in, opens the main activity, and switches the workbench to the cancel-class page
 * by clicking the parent of the "待消课" label. It keeps that page's view in list and waits for a
 * row; every test calls it first. The tests check four things. An ended lesson is confirmed, its
 * row removed, and lesson E007 then appears in the server's evaluation list. Calling first
 * requests CALL_PHONE. A German locale formats the price with a comma. A lesson not yet ended gets
 * only a one-button prompt, with no toast and no removal.
 */
package cn.belriza.android.pt.fragment.work;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The workbench's "cancel class" list: a lesson that has ended is cleaned after a confirmation.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class CancelClassTest extends AppTestBase {

    /**
     * Set by start(), which every test calls first.
     */
    private View list;

    private void start() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) findText(main.getWindow().getDecorView(), "待消课").getParent()).performClick();
        // The workbench is taken as the first fragment of the main activity; get(0) and the cast
        // fail if another fragment comes first.
        WorkHome bench = (WorkHome) main.getSupportFragmentManager().getFragments().get(0);
        // get() on the Optional throws if the workbench holds no cancel-class child fragment.
        list = bench.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FmCancelClassWorkHome).findFirst().get().getView();
        waitUntil(() -> row(list, "陈晓雯") != null);
    }

    private Dialog clickCleanOf(String member) {
        row(list, member).findViewById(R.id.tv_fm_work_rv_item_btn_text).performClick();
        // The dialog opened by this click is taken as the latest one shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cleaningAnEndedLessonAsksFirstAndTheRowThenLeaves() {
        start();
        Dialog dialog = clickCleanOf("陈晓雯");
        assertEquals("确认 陈晓雯 消课", text(dialog.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        dialog.findViewById(R.id.layout_dialog_nor_btn_right).performClick();

        waitUntil(() -> row(list, "陈晓雯") == null);
        assertEquals("消课成功", ShadowToast.getTextOfLatestToast());
        // The cleaned lesson E007 must now appear in the server's list of lessons awaiting
        // evaluation.
        assertTrue(serverCall("/coachWorkbench/getListAppraiseCoachExpend", "depId", STORE_ID, "coachId", COACH_ID)
                .contains("\"coachexId\":\"E007\""));
    }

    @Test
    public void callingAMemberAsksForThePermissionFirst() {
        start();
        row(list, "陈晓雯").findViewById(R.id.btn_work_callPhone).performClick();
        // Confirming the call dialog leads to the permission check, not to a call.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        Activity main = (Activity) list.getContext();
        assertEquals(Manifest.permission.CALL_PHONE, Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, the system's request screen starts instead of a dial intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity(main).getAction());
    }

    @Test
    public void pricesShowWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // The default locale is changed before start() so the screen formats prices under it; the
        // finally block restores it for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            start();
            // Under Locale.GERMANY the decimal separator is a comma, so the shown price must
            // contain one.
            assertTrue(text(row(list, "陈晓雯"), R.id.tv_fm_work_rv_item_number).contains(","));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aLessonNotYetEndedOnlyShowsThePrompt() throws InterruptedException {
        start();
        Dialog dialog = clickCleanOf("刘洋");
        assertEquals("刘洋 的课程尚未结束，课程结束后才能消课",
                text(dialog.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        // The prompt hides its left button and offers only the right one.
        assertFalse(dialog.findViewById(R.id.layout_dialog_nor_btn_left).isShown());
        dialog.findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        assertFalse(dialog.isShowing());

        // The sleep and the looper run give any delayed work time to show a toast, so the
        // zero-toast check is not passed too early.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
        assertNotNull(row(list, "刘洋"));
    }
}
