/*
 * Hosts the member-tier fragment as a visible pager page after sign-in and waits for the server's
 * counts to appear. The first test checks the month's total and each tier count. It also checks
 * that an empty tier only shows a toast, and that a non-empty tier starts its member list with the
 * month and year. The second test switches the stored user to an employee whose coach post is "0"
 * and expects the authority view instead of the data.
 */
package cn.belriza.android.pt.fragment.member.demixing;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.module.sleep.ModuleOverWeightMemberActivity;
import cn.belriza.android.pt.utils.GzSpUtil;

import static cn.belriza.android.pt.TestViews.host;
import static org.junit.Assert.assertEquals;

/**
 * The member-tier home, shown as a pager page: this month's tiers of the coach's members, a
 * tier opening its member list.
 */
public class FmMemberDemixingHomeTest extends AppTestBase {

    @Test
    public void showsThisMonthsTiersAndOpensOne() {
        signIn();
        FragmentActivity screen = host(FmMemberDemixingHome.newInstance(), new Intent());
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        // Calendar.MONTH is zero-based, so March gives 2 and the label reads "3月".
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        // The coach's 7 members with a valid card: 3 of 1-3 visits, 2 of 4-7, one of 8-11 and one of 12 or more.
        waitUntil(() -> shows(screen, "7\n#" + month + "月有效会员"));
        // Each tier label is its count, a newline, "#" and the tier name. The label is passed as
        // the assertion message, so a failure names the tier.
        for (String tier : new String[]{"0\n#沉睡会员", "3\n#小白会员", "2\n#资深会员", "1\n#重度会员", "1\n#超重度会员"}) {
            assertEquals(tier, true, shows(screen, tier));
        }

        // The sleeping tier has 0 members, so this click only shows a toast and starts no screen.
        screen.findViewById(R.id.tv_demixing_member_sleeping).performClick();
        waitForToast("该分层暂无会员");
        // Idling the main looper runs any work still queued from the first click before the second
        // click.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_demixing_member_overweight).performClick();
        Intent next = nextStartedActivity(screen);
        assertEquals(ModuleOverWeightMemberActivity.class.getName(), next.getComponent().getClassName());
        // Month and year travel as strings: the month without padding, the year in four digits.
        assertEquals(month, next.getStringExtra("module_member_month"));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), next.getStringExtra("module_member_year"));
    }

    @Test
    public void anEmployeeWhoIsNoCoachSeesNoTiers() {
        signIn();
        // The stored user id and coach post are overwritten after sign-in but before the fragment
        // is created, so the fragment reads these values. commit writes them synchronously.
        GzSpUtil.instance().edit().putString("belriza_coach_sp_user_id", "2004").putString("belriza_coach_sp_coach_post", "0").commit();
        FragmentActivity screen = host(FmMemberDemixingHome.newInstance(), new Intent());
        // Once the authority frame is visible, the data layout must be gone.
        waitUntil(() -> screen.findViewById(R.id.fl_match_parent_authority).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_main_home_data).getVisibility());
    }
}
