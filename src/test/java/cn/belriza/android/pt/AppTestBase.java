package cn.belriza.android.pt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.belriza.android.pt.utils.GzSpUtil;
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

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStartedActivity(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the views with that id that are shown under root (no hidden ancestor), in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (root.getId() == id && root instanceof TextView) found.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The list row (a child of a RecyclerView) under root that shows a view with that id and text. */
    protected static View row(View root, int id, String text) {
        View row = find(root, id, text);
        if (row == null) fail("no row shows " + text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Whether a shown TextView under root has that text. */
    protected static boolean shows(View root, String text) {
        return find(root, 0, text) != null;
    }

    private static View find(View root, int id, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if ((id == 0 || root.getId() == id) && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
