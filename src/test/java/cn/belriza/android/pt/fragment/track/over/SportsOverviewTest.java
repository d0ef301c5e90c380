/*
 * One test opens the member home on tab 1 and waits until the server's monthly figures appear. It
 * then compares the totals derived from the member's records, which the comment above the first
 * wait lists. Last, it clicks each of the four tiles in turn and checks which activity each one
 * starts and that the member id goes along under "sports_member_Id".
 */
package cn.belriza.android.pt.fragment.track.over;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.fragment.track.TrackHomeActivity;
import cn.belriza.android.pt.ui.member.track.aerobic.SportsAerobicActivity;
import cn.belriza.android.pt.ui.member.track.anaerobic.AnaerobicExerciseActivity;
import cn.belriza.android.pt.ui.member.track.group.SportsGroupExerciseActivity;
import cn.belriza.android.pt.ui.member.track.priv.SportsPrivateClassActivity;

import static cn.belriza.android.pt.TestViews.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The sports overview tab of the member home, and its tiles to the sport records.
 */
public class SportsOverviewTest extends AppTestBase {

    @Test
    public void showsThisMonthsFiguresAndOpensEachRecord() {
        signIn();
        TrackHomeActivity screen = start(TrackHomeActivity.class, new Intent()
                .putExtra("belriza_track_member_id", "3001").putExtra("belriza_my_home_mode", 1));
        // 3 runs of 5.2 + 6.8 + 4 km (95 minutes); 2 machine sessions of 1440 + 3600 kg; 2 cleaned
        // lessons; 3 group classes, 2 of them 动感单车.
        waitUntil(() -> shows(screen, "3\n本月有氧运动(次)"));
        // The mileage is the sum of the runs: 5.2 + 6.8 + 4 = 16 km, shown without decimals.
        assertTrue(shows(screen, "16\n有氧运动里程(公里)"));
        // The weight is given in tonnes: 1440 + 3600 = 5040 kg, which is 5.04 t.
        assertTrue(shows(screen, "5.04\n无氧运动重量(吨)"));
        assertTrue(shows(screen, "2\n本月私教课(节)"));
        assertTrue(shows(screen, "动感单车\n常预约课程类型"));
        // The 95 minutes of running time are shown as hours and minutes: 95 = 60 + 35, so
        // "1小时35分钟".
        assertTrue(shows(screen, "1小时35分钟"));

        // tiles and opened are parallel arrays, so the i-th tile must start the i-th activity;
        // reordering one of them means reordering the other.
        int[] tiles = {R.id.ll_fm_sports_overview_aerobic, R.id.ll_fm_sports_overview_anaerobic,
                R.id.ll_fm_sports_overview_group_exercise, R.id.ll_fm_sports_overview_private_class};
        Class<?>[] opened = {SportsAerobicActivity.class, AnaerobicExerciseActivity.class,
                SportsGroupExerciseActivity.class, SportsPrivateClassActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Runs the tasks queued on the main looper before each click, so that the screen has
            // settled before the tile is pressed.
            ShadowLooper.idleMainLooper();
            screen.findViewById(tiles[i]).performClick();
            // Takes the intent started by this tile's click; the member id must travel with every
            // tile.
            Intent next = nextStartedActivity(screen);
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            assertEquals("3001", next.getStringExtra("sports_member_Id"));
        }
    }
}
