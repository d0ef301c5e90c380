/*
 * Robolectric tests of the debug host selector, which opens on a long press of MainActivity's mine
 * button while AppConfig's debugMode is set. open() returns the selector dialog's decor view.
 * add() types a host into the dialog of the + row and confirms it. rowOf() finds a row by its text
 * through the depth-first search in shown(). Because debugMode is shared state, the @After method
 * turns it off for later tests.
 */
package cn.belriza.android.pt.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * In debug mode a long press on the mine button opens the host selector; a typed host must be
 * neither empty nor carry a scheme, and the host picked becomes the base URL.
 */
public class HostSelectorTest extends AppTestBase {

    @After
    public void debugOff() {
        AppConfig.getInstance().debugMode = false;
    }

    @Test
    public void refusesEmptyAndSchemedHostsAndThePickedHostBecomesTheBaseUrl() {
        signIn();
        View hosts = open();
        add(hosts, "");
        assertEquals("并不能为空", ShadowToast.getTextOfLatestToast());
        add(hosts, "http://127.0.0.1");
        assertEquals("不必输入scheme", ShadowToast.getTextOfLatestToast());
        // A host with no scheme: the local test server's address and port.
        String host = "127.0.0.1:" + server.port();
        add(hosts, host);

        // A different base URL is set first, so the assertion below passes only if clicking the
        // row replaced it.
        AppConfig.getInstance().baseUrl = "http://192.168.10.32:8775";
        rowOf(hosts, host).performClick();
        assertEquals("http://" + host, AppConfig.getInstance().baseUrl);
        assertEquals("切换完地址需要手动刷新数据哦~", ShadowToast.getTextOfLatestToast());
        // The switch must also broadcast the main-screen reload action; any broadcast with that
        // action counts.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "belriza_coach.action_main_reload".equals(i.getAction())));
    }

    /** Starts the main screen in debug mode and long-presses the mine button: the selector's rows. */
    public static View open() {
        AppConfig.getInstance().debugMode = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_mine).performLongClick();
        // Runs what the long click posted, so that the selector dialog is showing before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        Dialog selector = ShadowDialog.getLatestDialog();
        assertTrue(selector instanceof GzHostSelector && selector.isShowing());
        return selector.getWindow().getDecorView();
    }

    /** Types a host into the "+" row's dialog and confirms it. */
    private static void add(View hosts, String host) {
        rowOf(hosts, "+").performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Shadows.shadowOf(input).getView()).setText(host);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The selector's row that shows this text. */
    public static View rowOf(View hosts, String text) {
        View row = shown(hosts, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private static View shown(View root, String text) {
        // Depth-first, children in index order: the first TextView whose whole text equals the
        // argument wins, so + does not match a row that reads +1.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
