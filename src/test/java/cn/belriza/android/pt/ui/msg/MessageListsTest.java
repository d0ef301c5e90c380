/*
 * Opens each message list directly with its type extra and checks its title and one expected row.
 * open builds the intent and runs the activity's setup, and shows checks the title and then waits
 * for a row holding the text. The second test first confirms one booking on the server, so the
 * reserve list holds one handled message and one pending one. Clicking go-now on the pending one
 * must broadcast a switch to the workbench tab and a message-count update, and must finish both
 * the box and the list.
 */
package cn.belriza.android.pt.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.msg.box.MsgBoxActivity;
import cn.belriza.android.pt.ui.msg.detail.MsgDetailOrderActivity;
import cn.belriza.android.pt.ui.msg.detail.MsgDetailOtherActivity;
import cn.belriza.android.pt.ui.msg.detail.MsgDetailReserveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The five message lists, and the reserve message's button that leads to the pending bookings.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class MessageListsTest extends AppTestBase {

    /**
     * One activity class serves several types; the type extra selects the title and the data
     * shown.
     */
    private static Activity open(Class<? extends Activity> list, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), list).putExtra("msg_detail_type", type);
        return Robolectric.buildActivity(list, intent).setup().get();
    }

    /**
     * The title is asserted at once because it is set on creation, while the row has to be awaited
     * until the list loads.
     */
    private static View shows(Activity activity, String title, String text) {
        View root = activity.getWindow().getDecorView();
        assertEquals(title, text(root, R.id.layout_title_tv_title));
        waitUntil(() -> row(root, text) != null);
        return row(root, text);
    }

    @Test
    public void eachTypeListsItsMessages() {
        signIn();
        shows(open(MsgDetailReserveActivity.class, 0), "预约消息", "预约会员: 梁宇");
        shows(open(MsgDetailOtherActivity.class, 1), "上课提醒", "综合私教 · 刘洋");
        shows(open(MsgDetailOtherActivity.class, 2), "课程变更", "课程改期");
        shows(open(MsgDetailOtherActivity.class, 4), "系统消息", "本月排课提醒");

        // The order row's text spans two lines joined by a newline, so the match includes it
        // exactly.
        View order = shows(open(MsgDetailOrderActivity.class, 3), "订单消息", "陈晓雯\n示例健身·上海·徐汇店");
        // The label's parent row also holds the value on its right, so the count is read from that
        // parent.
        View count = (View) findText(order, "购买节数").getParent();
        assertEquals("12", text(count, R.id.item_msg_detail_order_list_rv_tv_right));
    }

    @Test
    public void goNowOnAPendingBookingLeadsBackToToBeProcessed() {
        signIn();
        // Confirming this booking before the lists open is what makes its message show as handled.
        serverCall("/coachWorkbench/confirmOrderCourse", "expendId", "E001");
        // The box is opened only so the test can check that it finishes after the go-now click.
        Activity box = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
        Activity reserve = open(MsgDetailReserveActivity.class, 0);
        View handled = shows(reserve, "预约消息", "预约会员: 刘洋");
        // A handled booking hides its button completely (GONE), so only pending bookings can lead
        // on.
        assertEquals(View.GONE, handled.findViewById(R.id.item_msg_reserve_btn_approach_now).getVisibility());

        row(reserve.getWindow().getDecorView(), "预约会员: 梁宇").findViewById(R.id.item_msg_reserve_btn_approach_now).performClick();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Index 0 is the to-be-processed tab that the test name refers to.
        assertTrue(sent.stream().anyMatch(i -> "belriza_coach.action_home_toggle_bench".equals(i.getAction())
                && i.getIntExtra("main_toggle_work_bench_index", -1) == 0));
        // The count broadcast must be second to last in the recorded order, with exactly one
        // broadcast sent after it.
        assertEquals("belriza_coach.action_home_msg_count", sent.get(sent.size() - 2).getAction());
        assertTrue(box.isFinishing());
        assertTrue(reserve.isFinishing());
    }
}
