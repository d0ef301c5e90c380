/*
 * Robolectric tests of the sign-in screen against the test server. askCode types the phone, taps
 * the get-code button, waits for the sent toast and reads the code the server recorded for that
 * phone. open() must run first in every test, because it sets controller and screen, which the
 * @After method leave() then finishes and destroys. The tests cover a correct code, a wrong one
 * and a phone number that is too short.
 */
package cn.belriza.android.pt.ui.signin;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A code is asked for the phone (the server "sends" it), then sign-in with that code stores the
 * coach's login and opens the main screen.
 */
public class SignInTest extends AppTestBase {

    private ActivityController<SignInActivity> controller;
    private SignInActivity screen;

    @After
    public void leave() {
        // stops the code countdown
        screen.finish();
        // Driving the controller through pause, stop and destroy tears the activity down before
        // the next test builds a fresh one.
        controller.pause().stop().destroy();
    }

    @Test
    public void codeThenSignInStoresTheLoginAndOpensMain() {
        open();
        String code = askCode(COACH_MOBILE);
        TextView getCode = screen.findViewById(R.id.ac_login_btn_get_verify_code);
        // Once a code is sent, the button shows a countdown such as 59s and must not be clickable;
        // the regex accepts only digits followed by s.
        waitUntil(() -> getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isClickable());

        type(R.id.ac_login_et_pwd, code);
        tap(screen.findViewById(R.id.ac_login_btn_signin));
        waitUntil(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStartedActivity(screen).getComponent().getClassName());
        GzSpUtil sp = GzSpUtil.instance();
        assertEquals(COACH_ID, sp.userId());
        assertEquals(COACH_MOBILE, sp.userPhone());
        assertEquals(STORE_ID, sp.storeId());
        assertEquals("王磊", sp.userName());
        assertEquals("1", sp.userCoach());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        open();
        // Picks a six-digit code that surely differs from the one sent: if the server sent 000000
        // the test types 111111, otherwise it types 000000.
        String wrong = askCode(COACH_MOBILE).equals("000000") ? "111111" : "000000";
        type(R.id.ac_login_et_pwd, wrong);
        tap(screen.findViewById(R.id.ac_login_btn_signin));
        waitForToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("", GzSpUtil.instance().userId());
    }

    @Test
    public void thePhoneMustBeGivenWithElevenDigits() {
        open();
        tap(screen.findViewById(R.id.ac_login_btn_get_verify_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // Ten digits: the screen must refuse them for both sign-in and getting a code, and the
        // server must record no code for that number.
        type(R.id.ac_login_et_phone, "1380000000");
        type(R.id.ac_login_et_pwd, "123456");
        tap(screen.findViewById(R.id.ac_login_btn_signin));
        assertEquals("请输入正确的11位手机号", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ac_login_btn_get_verify_code));
        assertEquals("请输入正确的11位手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCode("1380000000"));
    }

    private void open() {
        controller = Robolectric.buildActivity(SignInActivity.class).setup();
        screen = controller.get();
    }

    /** Asks for a code for the phone and returns the one the server sent. */
    private String askCode(String mobile) {
        type(R.id.ac_login_et_phone, mobile);
        tap(screen.findViewById(R.id.ac_login_btn_get_verify_code));
        waitForToast("验证码已发送");
        return server.lastCode(mobile);
    }

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}
