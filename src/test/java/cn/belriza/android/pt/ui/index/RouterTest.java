/*
 * Builds a fresh launcher activity for each start path and reads which activity it starts next. On
 * a first start it starts the agreement screen for a result. The test feeds a result back with
 * receiveResult: a cancel makes the router finish with nothing started, and an OK makes it start
 * sign-in and finish. Later starts depend on the stored agreement flag and login; firstScreen
 * builds a new router and returns the class it opened.
 */
package cn.belriza.android.pt.ui.index;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.ui.signin.SignInActivity;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher asks for the privacy agreement until it is agreed, then opens sign-in or, with a
 * stored login, the main screen.
 */
public class RouterTest extends AppTestBase {

    @Test
    public void firstStartAsksForTheAgreementAndRefusingEndsTheApp() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class).setup().get();
        // The agreement is started for a result, so its answer returns through receiveResult.
        IntentForResult asked = shadowOf(router).getNextStartedActivityForResult();
        assertEquals(GzPrivacyAgreementUpdateActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Takes the same agreement intent off the plain started-activity queue, so the assertNull
        // below sees only what is started after the result.
        nextStartedActivity(router);

        shadowOf(router).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(router.isFinishing());
        assertNull(nextStartedActivity(router));
    }

    @Test
    public void agreeingGoesOnToSignInAndAStoredLoginToMain() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class).setup().get();
        IntentForResult asked = shadowOf(router).getNextStartedActivityForResult();
        // Takes the agreement intent off the plain queue, so the next read is the screen opened
        // after agreeing.
        nextStartedActivity(router);
        shadowOf(router).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(router).getComponent().getClassName());
        assertTrue(router.isFinishing());

        // agreed before, still signed out: straight to sign-in
        GzSpUtil.instance().putBoolean("demo.sp_privacy_agreement_update_201912", true);
        assertEquals(SignInActivity.class.getName(), firstScreen());

        // With a login stored by signIn, the router opens the main screen instead.
        signIn();
        assertEquals(MainActivity.class.getName(), firstScreen());
    }

    /**
     * Each call builds a new router, so it reads the flag and login stored at that moment.
     */
    private static String firstScreen() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class).setup().get();
        Intent next = nextStartedActivity(router);
        assertTrue(router.isFinishing());
        return next.getComponent().getClassName();
    }
}
