/*
 * Opens each tier's member list for a chosen month through the year and month extras, waits for
 * rows, and counts them by member name views. The tests check which members land in each tier by
 * their arrivals this month and which member is sleepy in an earlier month. They also cover the
 * tier's help dialog and the lessons-left filter panel on the plain list, and end with a row tap
 * that opens the member's detail.
 */
package cn.belriza.android.pt.ui.member.module.sleep;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.TimeZone;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;

import static cn.belriza.android.pt.TestViews.count;
import static cn.belriza.android.pt.TestViews.dialog;
import static cn.belriza.android.pt.TestViews.find;
import static cn.belriza.android.pt.TestViews.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member list of one tier and month, as the tier home opens it, with its filters.
 */
public class ModuleMemberTest extends AppTestBase {

    /** The list of the month monthsBack months before this one. */
    private static <A extends Activity> A open(Class<A> tier, int monthsBack) {
        // Shanghai time fixes which month counts as the current one, whatever the machine's time
        // zone.
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        // Day 1 is set before the subtraction, so the date exists in every month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, -monthsBack);
        // Calendar.MONTH counts from 0, so one is added: March is held as 2 and sent as "3".
        return start(tier, new Intent()
                .putExtra("module_member_year", String.valueOf(month.get(Calendar.YEAR)))
                .putExtra("module_member_month", String.valueOf(month.get(Calendar.MONTH) + 1)));
    }

    private static int rows(Activity screen) {
        // Counts rows by their member name views.
        return count(screen, R.id.tv_fm_member_rv_list_membername);
    }

    @Test
    public void eachTierListsItsMembers() {
        signIn();
        // Arrivals this month: 刘洋 14, 朱琳 9, 陈晓雯 5 and 宋佳 6; 陈晓雯 none the month before last.
        ModuleOverWeightMemberActivity overweight = open(ModuleOverWeightMemberActivity.class, 0);
        waitUntil(() -> shows(overweight, "刘洋"));
        // With 14 arrivals, 刘洋 is the only member in this tier.
        assertEquals(1, rows(overweight));
        ModuleHeavyMemberActivity heavy = open(ModuleHeavyMemberActivity.class, 0);
        waitUntil(() -> shows(heavy, "朱琳"));
        // 9 arrivals fall within the 8 to 11 visits that the help dialog gives for this tier.
        assertEquals(1, rows(heavy));
        // The title's right button opens the tier's help dialog.
        heavy.findViewById(R.id.layout_title_btn_right).performClick();
        assertEquals("每月到店8~11次的有效会员", text(dialog(), R.id.layout_dialog_nor_tv_message));
        ModuleSeniorMemberActivity senior = open(ModuleSeniorMemberActivity.class, 0);
        waitUntil(() -> shows(senior, "陈晓雯") && shows(senior, "宋佳"));
        // With 5 and 6 arrivals, both members land in the senior tier.
        assertEquals(2, rows(senior));
        // Two months back, 陈晓雯 had no arrivals and so is listed as sleepy.
        ModuleSleepyMemberActivity sleepy = open(ModuleSleepyMemberActivity.class, 2);
        waitUntil(() -> shows(sleepy, "陈晓雯"));
        assertEquals(1, rows(sleepy));
        ModuleSleepyMemberActivity noneSleepy = open(ModuleSleepyMemberActivity.class, 0);
        // No member is sleepy this month, so the list shows its empty text.
        waitUntil(() -> shows(noneSleepy, "暂无数据"));
    }

    @Test
    public void filtersByLessonsLeftAndOpensTheMember() {
        signIn();
        ModulePlainMemberActivity plain = open(ModulePlainMemberActivity.class, 0);
        // The unfiltered plain list holds three members.
        waitUntil(() -> rows(plain) == 3);
        assertTrue(shows(plain, "林雪") && shows(plain, "郑浩") && shows(plain, "黄丽"));

        plain.findViewById(R.id.rl_main_module_member_trading_information).performClick();
        // The trading information header opens the filter panel.
        assertEquals(View.VISIBLE, plain.findViewById(R.id.ll_pop_home_layout2).getVisibility());
        // Back closes the open filter panel and leaves the screen open.
        plain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        plain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The frame holding the panel is hidden, while the screen stays open.
        assertEquals(View.GONE, plain.findViewById(R.id.fl_modeul_member_framelayout).getVisibility());
        assertFalse(plain.isFinishing());
        plain.findViewById(R.id.rl_main_module_member_trading_information).performClick();
        ShadowLooper.idleMainLooper();
        plain.findViewById(R.id.ll_pop_home_private_2).performClick(); // 7-12 lessons left
        // Idling lets the choice take effect before confirming.
        ShadowLooper.idleMainLooper();
        plain.findViewById(R.id.tv_pop_home_btn_sure).performClick();
        // The list reloads with the filter, and of the three only 郑浩 has 7 to 12 lessons left.
        waitUntil(() -> rows(plain) == 1);
        assertTrue(shows(plain, "郑浩"));
        assertFalse(shows(plain, "林雪"));

        View row = find(plain, "郑浩");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The tap goes to the row view, the RecyclerView's direct child.
        row.performClick();
        Intent detail = nextStartedActivity(plain);
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens the detail with that member's id.
        assertEquals("3007", detail.getStringExtra("member_detail_member_id"));
    }
}
