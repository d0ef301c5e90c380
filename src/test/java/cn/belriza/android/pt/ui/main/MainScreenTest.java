/*
 * Each test signs in, changes stored preferences, and then builds the main activity so that it
 * starts with that state. The first test checks the pager's four fragments, the started service,
 * and that the coach name fetched at start is stored. The second uses a stored user id that brings
 * up the disabled-account dialog and follows it back to sign-in. The third presses back with a
 * real sleep between presses to test the three-second window.
 */
package cn.belriza.android.pt.ui.main;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.async.GzService;
import cn.belriza.android.pt.fragment.member.MemberHome;
import cn.belriza.android.pt.fragment.mine.MineFragment;
import cn.belriza.android.pt.fragment.training.TrainingHomeFragment;
import cn.belriza.android.pt.fragment.work.WorkHome;
import cn.belriza.android.pt.ui.signin.SignInActivity;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.widget.GzPageViewer;

import androidx.fragment.app.FragmentPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its four tabs, the coach status check at start and the double back to leave.
 */
public class MainScreenTest extends AppTestBase {

    @Test
    public void opensWithFourTabsStartsTheServiceAndStoresTheCoachInfo() {
        signIn();
        // Blanks the stored name, so the wait below passes only once the start-up call writes it
        // again.
        GzSpUtil.instance().edit().putString("belriza_coach_sp_user_name", "").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GzPageViewer pager = main.findViewById(R.id.am_fm_view_pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof WorkHome);
        assertTrue(adapter.getItem(1) instanceof MemberHome);
        assertTrue(adapter.getItem(2) instanceof TrainingHomeFragment);
        assertTrue(adapter.getItem(3) instanceof MineFragment);
        assertEquals(GzService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        waitUntil(() -> "王磊".equals(GzSpUtil.instance().userName()));

        // Clicked in this order, the pager moves to 1, 2, 3 and then 0, as (i + 1) % 4 gives; for
        // example, i = 3, the workbench button, gives 4 % 4 = 0.
        int[] buttons = {R.id.am_btm_btn_member, R.id.am_btm_btn_training, R.id.am_btm_btn_mine, R.id.am_btm_btn_workbench};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Runs the posted page change before the current item is read.
            ShadowLooper.idleMainLooper();
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
    }

    @Test
    public void aDisabledAccountIsSentBackToSignIn() {
        signIn();
        // This stored id makes the start-up status check show the disabled-account dialog.
        GzSpUtil.instance().edit().putString("belriza_coach_sp_user_id", "2007").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该账号已停用，请联系门店管理员", text(dialog.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        // The left button is hidden, so the dialog offers only the way back to sign-in.
        assertFalse(dialog.findViewById(R.id.layout_dialog_nor_btn_left).isShown());

        dialog.findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
        // Leaving for sign-in clears the stored user id.
        assertEquals("", GzSpUtil.instance().userId());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() throws InterruptedException {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(main);
        assertEquals("再次点击退出示例站教练", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Sleeping past three seconds lets the first press expire, so this press again only shows
        // the toast.
        Thread.sleep(3100);
        // Resets toasts so the assertion below sees a new toast, not the earlier one.
        ShadowToast.reset();
        pressBack(main);
        assertEquals("再次点击退出示例站教练", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press inside the window finishes the activity.
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Dispatches only a key-down event, then idles the looper so its posted work runs.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
