/*
 * Drives one member's four monthly sport-record screens and checks the texts of their summary
 * tiles and rows. Each test signs in, then starts a screen through open. It waits for one tile to
 * appear and asserts the others, which come from the same load. The month test clicks the month
 * label to open a picker dialog and gathers that dialog's NumberPickers with collectWheels. It
 * turns the pickers to an earlier month, confirms, and expects a zero count and the empty-list
 * text.
 */
package cn.belriza.android.pt.ui.member.track;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.track.aerobic.SportsAerobicActivity;
import cn.belriza.android.pt.ui.member.track.anaerobic.AnaerobicExerciseActivity;
import cn.belriza.android.pt.ui.member.track.group.SportsGroupExerciseActivity;
import cn.belriza.android.pt.ui.member.track.priv.SportsPrivateClassActivity;

import static cn.belriza.android.pt.TestViews.dialog;
import static cn.belriza.android.pt.TestViews.start;
import static cn.belriza.android.pt.TestViews.textViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A member's sport records of one month, as the overview's tiles open them.
 */
public class SportsRecordTest extends AppTestBase {

    /**
     * All four screens read the member from the "sports_member_Id" extra, and every test passes
     * the same id, so the screens show one member's records.
     */
    private static <A extends Activity> A open(Class<A> screen) {
        return start(screen, new Intent().putExtra("sports_member_Id", "3001"));
    }

    @Test
    public void aerobicListsThisMonthsRunsWithTotals() {
        signIn();
        SportsAerobicActivity screen = open(SportsAerobicActivity.class);
        // The first tile is awaited rather than asserted because the record arrives after the
        // screen starts, and the assertions below rely on that load having finished.
        waitUntil(() -> shows(screen, "16.0\n总里程(公里)"));
        assertTrue(shows(screen, "95分钟\n运动时长"));
        assertTrue(shows(screen, "320\n消耗(kacl)"));
        assertTrue(shows(screen, "5.2\n总里程(公里)"));
    }

    @Test
    public void anaerobicGroupAndPrivateListThisMonth() {
        signIn();
        AnaerobicExerciseActivity anaerobic = open(AnaerobicExerciseActivity.class);
        waitUntil(() -> shows(anaerobic, "5.04\n总重量(吨)"));
        assertTrue(shows(anaerobic, "坐姿推胸器"));
        assertTrue(shows(anaerobic, "3.6\n累计重量(吨)"));

        // The group and private screens are started without closing the anaerobic one, and each
        // lookup goes through its own activity.
        SportsGroupExerciseActivity group = open(SportsGroupExerciseActivity.class);
        waitUntil(() -> shows(group, "3\n上课次数(次)"));
        assertTrue(shows(group, "动感单车\n常预约课程类型"));
        assertTrue(shows(group, "450\n消耗(kcal)"));

        SportsPrivateClassActivity lessons = open(SportsPrivateClassActivity.class);
        waitUntil(() -> shows(lessons, "2\n上课次数(次)"));
        // The count covers the whole window, so the coach line must appear once per lesson row;
        // two rows match the lesson-count tile awaited just above.
        assertEquals(2, textViews(lessons.getWindow().getDecorView(), "上课教练:王磊").size());
    }

    @Test
    public void pickingAnotherMonthShowsItsRecords() {
        signIn();
        SportsGroupExerciseActivity screen = open(SportsGroupExerciseActivity.class);
        waitUntil(() -> shows(screen, "3\n上课次数(次)"));
        // The click opens the month dialog that dialog() returns below.
        screen.findViewById(R.id.tv_sports_group_exercise_pick_time).performClick();
        // Year and month wheels; the month the seed has no classes in.
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog(), wheels);
        // wheels is filled in tree order, so index 0 is the year wheel and index 1 the month
        // wheel. The year goes to the wheel's lowest value and the month to 1.
        wheels.get(0).setValue(wheels.get(0).getMinValue());
        wheels.get(1).setValue(1);
        textViews(dialog(), "确定").get(0).performClick();
        // The count drops to zero only after the confirm has reloaded the records for the picked
        // month.
        waitUntil(() -> shows(screen, "0\n上课次数(次)"));
        assertEquals("2015年1月", text(screen.getWindow().getDecorView(), R.id.tv_sports_group_exercise_pick_time));
        assertTrue(shows(screen, "暂无数据"));
    }

    /**
     * Depth-first walk that adds each NumberPicker in child order and does not descend into one,
     * so a picker's own inner views are never visited.
     */
    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }
}
