/*
 * Checks the message box, which shows one row per message type with its latest text and unread
 * count. TITLES and LISTS are parallel arrays indexed by type number: clicking the row titled
 * TITLES[i] must start LISTS[i] with "msg_detail_type" set to i. box finds a row by its title
 * inside the list view. The second test opens one type's list and then pauses and resumes the box
 * so it reloads. Only that type's count should then hide.
 */
package cn.belriza.android.pt.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
 * The message box: one row per type with its latest message and unread count; a row opens its list.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class MessageBoxTest extends AppTestBase {

    /**
     * The index is the type number the row sends as an extra, so the order must stay aligned with
     * LISTS.
     */
    private static final String[] TITLES = {"预约消息", "上课提醒", "课程变更", "订单消息", "系统消息"};
    /**
     * Types 1, 2 and 4 share the same generic list activity and differ only by the type extra.
     */
    private static final Class<?>[] LISTS = {MsgDetailReserveActivity.class, MsgDetailOtherActivity.class,
            MsgDetailOtherActivity.class, MsgDetailOrderActivity.class, MsgDetailOtherActivity.class};

    /**
     * Returns null until the list has bound a row with that title, which is why the waits check
     * for null before reading the count.
     */
    private View box(Activity activity, String title) {
        return row(activity.findViewById(R.id.amb_box_list), title);
    }

    @Test
    public void rowsShowTheLatestMessageAndUnreadCountAndOpenTheListOfTheirType() {
        signIn();
        MsgBoxActivity activity = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
        // The row can exist before its count is filled, so the wait checks both.
        waitUntil(() -> box(activity, "预约消息") != null && "4".equals(text(box(activity, "预约消息"), R.id.item_msg_box_tv_count)));
        assertEquals("4", text(box(activity, "订单消息"), R.id.item_msg_box_tv_count));
        assertEquals("本月排课提醒", text(box(activity, "系统消息"), R.id.item_msg_box_tv_msg));
        // Loading the box also broadcasts the home message-count action; the test only requires
        // that at least one such broadcast was sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "belriza_coach.action_home_msg_count".equals(i.getAction())));

        for (int type = 0; type < TITLES.length; type++) {
            box(activity, TITLES[type]).performClick();
            // Each click should start one activity, and nextStartedActivity takes the next one
            // recorded, so the clicks and checks stay paired by type.
            Intent next = nextStartedActivity(activity);
            assertEquals(LISTS[type].getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("msg_detail_type", -1));
        }
    }

    @Test
    public void aTypesCountGoesOnceItsListWasRead() {
        signIn();
        ActivityController<MsgBoxActivity> controller = Robolectric.buildActivity(MsgBoxActivity.class).setup();
        MsgBoxActivity activity = controller.get();
        waitUntil(() -> box(activity, "预约消息") != null && "4".equals(text(box(activity, "预约消息"), R.id.item_msg_box_tv_count)));
        box(activity, "预约消息").performClick();
        // The list is built from the intent the box itself sent, so it gets the same type extra as
        // a real launch.
        Activity list = Robolectric.buildActivity(MsgDetailReserveActivity.class, nextStartedActivity(activity)).setup().get();
        // Waiting for a row proves the list loaded, and that load is what marks the type as read.
        waitUntil(() -> findText(list.getWindow().getDecorView(), "预约会员: 刘洋") != null);

        // Pause then resume runs the box's resume path, which refreshes the counts; without it the
        // old count would stay on screen.
        controller.pause().resume();
        // The count is expected to turn INVISIBLE, not GONE, so the row keeps its layout.
        waitUntil(() -> box(activity, "预约消息").findViewById(R.id.item_msg_box_tv_count).getVisibility() == View.INVISIBLE);
        // Another type's count stays visible, which shows that the read state is kept per type.
        assertEquals(View.VISIBLE, box(activity, "订单消息").findViewById(R.id.item_msg_box_tv_count).getVisibility());
    }
}
