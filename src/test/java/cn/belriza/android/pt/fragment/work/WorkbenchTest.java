/*
 * The first test switches the workbench pager through its three labels and opens the message box
 * from the title button. The second tracks the unread badge. unread() sums the counts in the
 * server's message list. readList() fetches one list's first page, and the test expects that to
 * lower the sum. Broadcasting "belriza_coach.action_home_msg_count" makes the badge reload after
 * each change.
 */
package cn.belriza.android.pt.fragment.work;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.ui.msg.box.MsgBoxActivity;
import cn.belriza.android.pt.widget.GzPageViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The workbench tab, its three lists, the message icon and the unread badge.
 */
public class WorkbenchTest extends AppTestBase {

    @Test
    public void showsTheThreeListsAndOpensTheMessageBox() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        GzPageViewer bench = main.findViewById(R.id.fm_home_work_view_pager);
        // The first list loads from the server, so the test waits for it before switching pages.
        waitUntil(() -> row(main.findViewById(R.id.rv_work_home_processed), "刘洋") != null);

        ((View) findText(root, "待消课").getParent()).performClick();
        // Each label selects its page: 待消课 gives 1, 待评价 gives 2, 待处理 gives 0.
        assertEquals(1, bench.getCurrentItem());
        ((View) findText(root, "待评价").getParent()).performClick();
        assertEquals(2, bench.getCurrentItem());
        ((View) findText(root, "待处理").getParent()).performClick();
        assertEquals(0, bench.getCurrentItem());

        main.findViewById(R.id.fm_home_work_title_btn_msg).performClick();
        assertEquals(MsgBoxActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
    }

    @Test
    public void badgeShowsTheUnreadSumAndNinePlusAboveNine() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.fm_home_work_title_tv_msg_count);
        // The sum is 11, which is above 9, so the badge shows "9+" rather than the number.
        assertEquals(11, unread());
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "9+".equals(badge.getText().toString()));

        // Fetching this list is expected to lower the sum from 11 to 7.
        readList("/messageCenter/getListByPayVoucher");
        // The badge updates only after this broadcast, so the test sends it after each change to
        // the server.
        main.sendBroadcast(new Intent("belriza_coach.action_home_msg_count"));
        waitUntil(() -> "7".equals(badge.getText().toString()));

        for (String list : new String[]{"getListByOrderCourse", "getListByCourseRemind", "getListCourseChange", "getListSystemMessage"}) {
            readList("/messageCenter/" + list);
        }
        assertEquals(0, unread());
        main.sendBroadcast(new Intent("belriza_coach.action_home_msg_count"));
        // When the sum is 0 the badge is hidden as INVISIBLE, not GONE.
        waitUntil(() -> badge.getVisibility() == View.INVISIBLE);
    }

    private void readList(String path) {
        // Asks for page 1 with 15 items per page, the way the app requests a list.
        serverCall(path, "depId", STORE_ID, "coachId", COACH_ID, "page", "1", "num", "15");
    }

    private int unread() {
        int sum = 0;
        String reply = serverCall("/messageCenter/getMessageList", "depId", STORE_ID, "coachId", COACH_ID);
        // The reply's "list" array holds one object per message type, each with an int "count".
        for (JsonElement item : JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("list")) {
            sum += item.getAsJsonObject().get("count").getAsInt();
        }
        return sum;
    }
}
