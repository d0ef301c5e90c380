package cn.belriza.android.pt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.belriza.android.pt.utils.ActsUtils;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.SysUtils;
import coachserver.CoachServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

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
        ActsUtils.instance().list().clear();
        GzSpUtil.instance().edit().remove("demo.sp_privacy_agreement_update_201912").commit();
        forgetLastTap();
        AppConfig.getInstance().baseUrl = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() {
        // ButterKnife's click debouncing turns clicks back on by a post to the main looper, whose
        // queue is reset between tests: run it, or the next test's bound clicks are dropped.
        ShadowLooper.idleMainLooper();
        server.stop();
        if (appClient != null) com.lzy.okgo.OkGo.getInstance().setOkHttpClient(appClient);
    }

    private OkHttpClient appClient;

    /** From now on, the forms that the app posts to the path (decoded, as "k=v&k=v"), as OkGo's client sends them. */
    protected List<String> sentForms(String path) {
        List<String> forms = new CopyOnWriteArrayList<>();
        appClient = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        com.lzy.okgo.OkGo.getInstance().setOkHttpClient(appClient.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().equals(path)) {
                Buffer body = new Buffer();
                chain.request().body().writeTo(body);
                forms.add(URLDecoder.decode(body.readUtf8(), "UTF-8"));
            }
            return chain.proceed(chain.request());
        }).build());
        return forms;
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

    /** Creates, starts and resumes the activity that the intent names, with that intent. */
    protected static Activity startFrom(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown TextView under root whose text is exactly the given one, or null. */
    protected static TextView findText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, then runs what the click posted (ButterKnife takes clicks again only after that). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list row (RecyclerView item) under root that shows the given text, or null. */
    protected static View row(View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Posts a form to the coach server, as the app does, and returns the reply's JSON text. */
    protected String serverCall(String path, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's JSON reply to a form post. */
    protected JsonObject serverReply(String path, String... keysAndValues) {
        return JsonParser.parseString(serverCall(path, keysAndValues)).getAsJsonObject();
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

    protected static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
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
