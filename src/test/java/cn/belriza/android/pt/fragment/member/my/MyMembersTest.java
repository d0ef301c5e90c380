/*
 * Opens the main screen's members tab after sign-in and switches the coach's own list between its
 * three filters, comparing the names shown, in order, with the server's data. It checks the detail
 * extras for a clicked row. It also checks row details: the no-visit text and trial badge, a
 * lesson count drawn in a warning colour, and the expired-membership text replacing the day count.
 * open() sets the fields main and lists, and the helpers rely on them, so open() must run first in
 * each test.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coach's own members, by private lessons, signed memberships and past lessons. */
@Config(qualifiers = "h2000dp")
public class MyMembersTest extends AppTestBase {

    /**
     * Set by open(); the screen whose filter buttons the tests click.
     */
    private Activity main;
    /**
     * The frame holding the coach's own lists, so lookups by name skip any other list in the view
     * tree.
     */
    private View lists;

    @Test
    public void filtersShowPrivateSignedAndPastMembersAndOpenTheDetail() {
        open();
        // The private filter is shown by default, so no click is needed before the first check.
        assertShown("刘洋", "陈晓雯", "朱琳", "梁宇", "宋佳");
        main.findViewById(R.id.btn_membership_member).performClick();
        assertShown("刘洋", "黄丽", "周杰", "朱琳", "林雪", "宋佳");
        main.findViewById(R.id.btn_history_member).performClick();
        assertShown("黄丽", "周杰", "郑浩");

        row("周杰").performClick();
        Intent detail = nextStartedActivity(main);
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3005", detail.getStringExtra("member_detail_member_id"));
        assertEquals("周杰", detail.getStringExtra("member_detail_member_nickname"));
        // A member reached through the past-lessons filter is still passed as belonging to the
        // current coach.
        assertTrue(detail.getBooleanExtra("member_detail_is_belong_cur_coach", false));
    }

    @Test
    public void rowsShowVisitsTrialBadgeAndRemaindersWithWarnings() {
        open();
        assertShown("刘洋", "陈晓雯", "朱琳", "梁宇", "宋佳");
        View trial = row("梁宇");
        // A member who has never come in reads "未到店锻炼" instead of a day count, and carries the
        // trial badge.
        assertEquals("未到店锻炼", text(trial, R.id.tv_fm_member_rv_list_pastdays));
        assertEquals(View.VISIBLE, trial.findViewById(R.id.tv_icon_item_fm_experience).getVisibility());
        assertEquals(View.GONE, row("刘洋").findViewById(R.id.tv_icon_item_fm_experience).getVisibility());
        TextView lessons = row("陈晓雯").findViewById(R.id.tv_fm_member_rv_list_private);
        assertEquals("2节", lessons.getText().toString());
        // The "2节" lesson count is drawn in the color_text_ff7b5c resource colour.
        assertEquals(main.getResources().getColor(R.color.color_text_ff7b5c), lessons.getCurrentTextColor());

        main.findViewById(R.id.btn_history_member).performClick();
        assertShown("黄丽", "周杰", "郑浩");
        View expired = row("周杰");
        assertEquals("会籍已过期", text(expired, R.id.tv_fm_member_rv_list_membercard_right));
        // For an expired membership the right-hand text says so and the day count view is hidden.
        assertEquals(View.GONE, expired.findViewById(R.id.tv_fm_member_rv_list_membercard).getVisibility());
    }

    private void open() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_member).performClick();
        lists = main.findViewById(R.id.fl_my_member_home);
    }

    private void assertShown(String... names) {
        List<String> expected = Arrays.asList(names);
        // waitUntil polls until the names match exactly and in order. If it gives up with an
        // AssertionError, the comparison is rerun with assertEquals so the failure shows both
        // lists.
        try {
            waitUntil(() -> expected.equals(texts(lists, R.id.tv_fm_member_rv_list_membername)));
        } catch (AssertionError e) {
            assertEquals(expected, texts(lists, R.id.tv_fm_member_rv_list_membername));
        }
    }

    /**
     * The row whose name view reads exactly this name, found inside lists only.
     */
    private View row(String name) {
        return row(lists, R.id.tv_fm_member_rv_list_membername, name);
    }
}
