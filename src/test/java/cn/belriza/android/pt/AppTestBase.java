package cn.belriza.android.pt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.SysUtils;
import coachserver.CoachServer;

import static org.junit.Assert.fail;

/**
 * Runs each test against a fresh coach server on a free loopback port, signed out and before the privacy
 * agreement. The app's own singletons outlive a test, so they are reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** A coach of the seed data (store 1001). */
    protected static final String COACH_ID = "2001";
    protected static final String COACH_MOBILE = "13800000001";
    protected static final String STORE_ID = "1001";

    protected CoachServer server;

    @Before
    public void startServer() {
        server = CoachServer.start(0);
        GzSpUtil.instance().reset();
        GzSpUtil.instance().edit().remove("demo.sp_privacy_agreement_update_201912").commit();
        forgetLastTap();
        AppConfig.getInstance().baseUrl = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the login of the seed coach, as sign-in does. */
    protected void signIn() {
        GzSpUtil.instance().edit()
                .putString("belriza_coach_sp_user_id", COACH_ID)
                .putString("belriza_coach_sp_user_phone", COACH_MOBILE)
                .putString("belriza_coach_sp_user_store_id", STORE_ID)
                .putString("belriza_coach_sp_user_store_name", "示例健身·上海·徐汇店")
                .putString("belriza_coach_sp_user_name", "王磊")
                .putString("belriza_coach_sp_coach_post", "1")
                .putBoolean("demo.sp_privacy_agreement_update_201912", true)
                .commit();
    }

    /** Runs the main looper until the condition holds: replies arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Taps a view a second after the last tap, as a user would: the app ignores taps within 500 ms. */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /** The app's double-tap guard keeps the time of the last tap, while each test's clock starts anew. */
    private static void forgetLastTap() {
        try {
            Field last = SysUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStartedActivity(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
