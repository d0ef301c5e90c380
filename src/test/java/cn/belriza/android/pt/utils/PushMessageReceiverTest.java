package cn.belriza.android.pt.utils;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

/**
 * A push notification makes the main screen reload the unread count of the message box.
 */
public class PushMessageReceiverTest extends AppTestBase {

    @Test
    public void notificationReloadsTheUnreadBadge() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.fm_home_work_title_tv_msg_count);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);

        // the coach reads every message elsewhere; the next notification brings the badge up to date
        for (String list : new String[]{"getListByOrderCourse", "getListByCourseRemind", "getListCourseChange",
                "getListByPayVoucher", "getListSystemMessage"}) {
            serverReply("/messageCenter/" + list, "coachId", COACH_ID, "depId", STORE_ID);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        waitUntil(() -> badge.getVisibility() == View.INVISIBLE);
    }
}
