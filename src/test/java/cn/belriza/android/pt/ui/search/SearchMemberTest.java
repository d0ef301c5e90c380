/*
 * Tests member search: name or mobile matches, the detail intent each result opens, the full list
 * after erasing, a failure toast, and the debug phrase. open signs in and keeps the activity in
 * search, which type, names and openResult all use, so open must run first. Setting the input text
 * alone triggers a search. leaveDebugMode runs after each test and clears both the stored debug
 * flag and AppConfig's in-memory flag, so debug state cannot carry over into the next test.
 */
package cn.belriza.android.pt.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching the store's members by name or mobile, and the search's debug phrase. */
public class SearchMemberTest extends AppTestBase {

    /**
     * Entering this phrase with the search action is handled as the debug command instead of as a
     * query.
     */
    private static final String DEBUG_PHRASE = "Mr. Sample's DEBUG mode";

    private SearchMemberActivity search;

    @After
    public void leaveDebugMode() {
        // commit writes synchronously, so the flag is gone before the next test begins.
        GzSpUtil.instance().edit().remove("belriza_coach.debug_enable").commit();
        AppConfig.getInstance().debugMode = false;
    }

    @Test
    public void findsMembersByNameOrMobileAndOpensTheirDetail() {
        open();
        // Setting the text is enough to search; no editor action is sent for normal queries.
        type("黄");
        waitUntil(() -> Collections.singletonList("黄丽").equals(names()));
        assertEquals(Collections.singletonList("13912340004"), texts(search.getWindow().getDecorView(),
                R.id.item_search_member_result_tv_subtitle));
        Intent own = openResult("黄丽");
        assertEquals("3004", own.getStringExtra("member_detail_member_id"));
        // This result belongs to the signed-in coach, so the flag must be true.
        assertTrue(own.getBooleanExtra("member_detail_is_belong_cur_coach", false));

        type("13912340009");
        waitUntil(() -> Collections.singletonList("马超").equals(names()));
        // A member found by mobile who belongs to another coach gets false; the default true would
        // fail if the extra were missing.
        assertFalse(openResult("马超").getBooleanExtra("member_detail_is_belong_cur_coach", true));

        search.findViewById(R.id.asm_search_btn_erase).performClick();
        // After erasing, the list returns with several members, and its first two are checked in
        // order.
        waitUntil(() -> names().size() > 1);
        assertEquals(Arrays.asList("刘洋", "陈晓雯"), names().subList(0, 2));
    }

    @Test
    public void aFailedSearchSaysSo() {
        open();
        // Stopping the test server makes the next request fail, which must end in the failure
        // toast.
        server.stop();
        type("黄");
        waitForToast("数据加载失败，请稍后重试");
    }

    @Test
    public void theDebugPhraseStoresDebugModeAfterAConfirm() {
        open();
        // While debug mode is already on, the phrase only gives a toast, and no dialog opens.
        AppConfig.getInstance().debugMode = true;
        type(DEBUG_PHRASE);
        ((EditText) search.findViewById(R.id.asm_search_et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("已经处于DEBUG MODE");
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With debug mode off, the same action must ask for confirmation first.
        AppConfig.getInstance().debugMode = false;
        ((EditText) search.findViewById(R.id.asm_search_et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("即将开启DEBUG模式", text(confirm.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        // Nothing is stored until the dialog is confirmed.
        assertFalse(GzSpUtil.instance().debug());
        confirm.findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        assertTrue(GzSpUtil.instance().debug());
        // Confirming stores the flag and kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private void open() {
        signIn();
        search = Robolectric.buildActivity(SearchMemberActivity.class).setup().get();
    }

    /**
     * setText alone starts the search through the field's text handling.
     */
    private void type(String text) {
        ((EditText) search.findViewById(R.id.asm_search_et_input)).setText(text);
    }

    private java.util.List<String> names() {
        return texts(search.getWindow().getDecorView(), R.id.item_search_member_result_tv_title);
    }

    /**
     * Clicks the result whose title has this name and returns the intent it started.
     */
    private Intent openResult(String name) {
        row(search.getWindow().getDecorView(), R.id.item_search_member_result_tv_title, name).performClick();
        return nextStartedActivity(search);
    }
}
