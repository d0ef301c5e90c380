package cn.belriza.android.pt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.belriza.android.pt.ui.index.GzPrivacyAgreementUpdateActivity;
import cn.belriza.android.pt.ui.index.RouterActivity;
import cn.belriza.android.pt.ui.signin.SignInActivity;

/**
 * Starts the app from its launcher against a running coach server (-Dcoach.url, default
 * http://127.0.0.1:8775), follows the launcher to the first screen, prints what it shows and saves a
 * screenshot to target/start.png. Not part of `mvn test` (README: "Run it").
 * Optional steps, each printing the screen it leads to: -Dcoach.agree=true taps "agree" on the privacy
 * agreement; -Dcoach.mobile=... types the phone on sign-in and asks for a code (the server prints it);
 * with -Dcoach.code=... as well, types that code and signs in instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppConfig.getInstance().baseUrl = System.getProperty("coach.url", "http://127.0.0.1:8775");
        Activity router = Robolectric.buildActivity(RouterActivity.class).setup().get();
        Intent next = Shadows.shadowOf(router).getNextStartedActivity();
        Activity screen = show(next);
        if (screen instanceof GzPrivacyAgreementUpdateActivity && Boolean.getBoolean("coach.agree")) {
            ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_privacy_agreement_update_btn_agree).performClick();
            Shadows.shadowOf(router).receiveResult(next, Shadows.shadowOf(screen).getResultCode(), null);
            screen = show(Shadows.shadowOf(router).getNextStartedActivity());
        }
        String mobile = System.getProperty("coach.mobile");
        if (screen instanceof SignInActivity && mobile != null) {
            ((TextView) screen.findViewById(R.id.ac_login_et_phone)).setText(mobile);
            String code = System.getProperty("coach.code");
            if (code == null) {
                screen.findViewById(R.id.ac_login_btn_get_verify_code).performClick();
                settle();
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
                print(screen.getWindow().getDecorView(), "");
            } else {
                ((TextView) screen.findViewById(R.id.ac_login_et_pwd)).setText(code);
                screen.findViewById(R.id.ac_login_btn_signin).performClick();
                settle();
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
                next = Shadows.shadowOf(screen).getNextStartedActivity();
                if (next != null) screen = show(next);
            }
        }
        View root = screen.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts the screen, lets its replies arrive and prints it (and its dialog, if one shows). */
    private static Activity show(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        return screen;
    }

    /** Three seconds for the server's replies; the app's clock moves on too, as the taps' guard wants. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        try {
            if (view.getId() != View.NO_ID) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException generatedId) {
            // an id made at run time has no name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
