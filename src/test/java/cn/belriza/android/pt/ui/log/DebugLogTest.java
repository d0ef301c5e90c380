/*
 * Signs in so that requests are made and added to the shared logcat list. It then opens the host
 * selector and follows its log row to the list activity and then to one entry's detail. Each
 * activity is built by hand from the intent that the previous screen started. The @After hook
 * clears the shared debugMode flag so later tests do not inherit it.
 */
package cn.belriza.android.pt.ui.log;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.bean.GzLogcatListBean;

import static cn.belriza.android.pt.utils.HostSelectorTest.open;
import static cn.belriza.android.pt.utils.HostSelectorTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * In debug mode the app logs its requests; the host selector's log row lists them, a row opens
 * its detail (address, headers, reply), and "关闭Debug" asks to leave debug mode.
 */
public class DebugLogTest extends AppTestBase {

    @After
    public void debugOff() {
        AppConfig.getInstance().debugMode = false;
    }

    @Test
    public void listsTheRequestsAndShowsTheirDetail() {
        // Clears entries from earlier tests, so the first entry after the wait was made by this
        // test.
        AppConfig.getInstance().logcatList.clear();
        signIn();
        View hosts = open();
        // Waits until at least one request has been logged before reading the first entry.
        waitUntil(() -> !AppConfig.getInstance().logcatList.isEmpty());
        GzLogcatListBean logged = AppConfig.getInstance().logcatList.getFirst();
        rowOf(hosts, "日志").performClick();
        // The selector's view context wraps the activity; unwrapping one level gives the activity
        // that received the started intent.
        Activity main = (Activity) ((ContextWrapper) hosts.getContext()).getBaseContext();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(GzLogcatListActivity.class, next).setup().get();

        // A list row's text is the entry's tip and path on two lines, and its right-hand field
        // shows the status code.
        View row = rowOf(list.findViewById(R.id.agll_recycler_view), logged.tip + "\n" + logged.path);
        assertEquals("200", text(row, R.id.item_belriza_logcat_list_tv_right));
        click(row);
        Activity detail = Robolectric.buildActivity(GzLogcatDetailActivity.class, nextStartedActivity(list)).setup().get();
        View shown = detail.getWindow().getDecorView();
        // The shown address and the copied text are both path, then "?", then params.
        String address = logged.path + "?" + logged.params;
        assertEquals("请求Url:\n" + address, text(shown, R.id.agld_tv_domain));
        assertTrue(text(shown, R.id.agld_tv_body).startsWith("响应码: [200]\n响应体: \n{"));
        // A long press on the address copies it to the clipboard.
        detail.findViewById(R.id.agld_tv_domain).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The title's right button sends the broadcast that asks to leave debug mode, which is
        // found by its action among the application's sent broadcasts.
        click(list.findViewById(R.id.layout_title_btn_right));
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "belriza_coach.debug_disable".equals(i.getAction())));
    }

    /** Clicks, then runs what the click posted (ButterKnife takes the next click only after that). */
}
