/*
 * Robolectric tests of the settings screen, always reached through the main screen: open() clicks
 * the mine tab and then its setting icon, and builds MineSettingActivity from the intent that
 * click started. Each test signs in first. One test confirms logout through its dialog and checks
 * the stored login and which activities are left finishing; the other checks the agreement page
 * intent and both cache-clearing paths.
 */
package cn.belriza.android.pt.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.ui.signin.SignInActivity;
import cn.belriza.android.pt.ui.web.HtmlActivity;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Settings open the service agreement, clear the cache, and log out: the stored login is
 * cleared, the push alias deleted, and the app goes back to sign-in.
 */
public class MineSettingTest extends AppTestBase {

    @Test
    public void logoutClearsTheLoginAndReturnsToSignIn() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity settings = open(main);
        click(settings.findViewById(R.id.ll_setting_logout));
        confirm();

        assertEquals("", GzSpUtil.instance().userId());
        assertEquals("", GzSpUtil.instance().storeId());
        // Logout must empty the user and store ids, yet the privacy-agreement flag must still read
        // true.
        assertTrue(GzSpUtil.instance().bool("demo.sp_privacy_agreement_update_201912"));
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementOpensTheRulesAndCacheIsCleared() throws IOException {
        signIn();
        Activity settings = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(settings.findViewById(R.id.ll_setting_service_agreement));
        Intent page = nextStartedActivity(settings);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.getInstance().ruleHtmlUrl, page.getStringExtra("belriza_coach.web_url"));

        click(settings.findViewById(R.id.ll_setting_clear_cache));
        // The cache folder is still empty here, so the first click only gives the unnecessary
        // toast; a 4096-byte file is written next so that the second click asks for confirmation.
        waitForToast(settings.getString(R.string.mine_settings_clear_cache_unnecessary));
        try (FileOutputStream out = new FileOutputStream(new File(settings.getCacheDir(), "cached"))) {
            out.write(new byte[4096]);
        }
        click(settings.findViewById(R.id.ll_setting_clear_cache));
        confirm();
        waitForToast(settings.getString(R.string.mine_settings_clear_cache_completed));
        assertEquals(0, settings.getCacheDir().list().length);
        // The size label is expected to refresh after clearing and read 0B, with the file written
        // above gone.
        assertEquals("0B", text(settings.getWindow().getDecorView(), R.id.tv_setting_cur_cache));
    }

    /** Opens the settings as the mine tab's setting icon does. */
    private static Activity open(MainActivity main) {
        click(main.findViewById(R.id.am_btm_btn_mine));
        click(main.findViewById(R.id.iv_mine_setting));
        // Building from the started intent passes its extras on to MineSettingActivity, as a real
        // start would.
        return Robolectric.buildActivity(MineSettingActivity.class, nextStartedActivity(main)).setup().get();
    }

    private static void confirm() {
        // Presses the right-hand button of whichever dialog showed last, so call it straight after
        // the click that opens the confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_nor_btn_right));
    }

    /** Clicks, then runs what the click posted (ButterKnife takes the next click only after that). */
}
