/*
 * Sends the toggle broadcast to a signed-in main screen and waits until the workbench pager shows
 * the requested tab. Between the two broadcasts a server call confirms the listed course. The row
 * vanishing after the switch to tab 0 therefore shows that tab 0 reloads its list.
 */
package cn.belriza.android.pt.ui.main;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.GzPageViewer;

/**
 * The in-app broadcasts the main screen handles (the unread count is in WorkbenchTest).
 */
public class InAppBroadcastTest extends AppTestBase {

    @Test
    public void toggleBenchShowsTheAskedWorkbenchTabAndTabZeroReloads() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GzPageViewer bench = main.findViewById(R.id.fm_home_work_view_pager);
        View processed = main.findViewById(R.id.rv_work_home_processed);
        waitUntil(() -> row(processed, "刘洋") != null);

        main.sendBroadcast(toggle(1));
        waitUntil(() -> bench.getCurrentItem() == 1);

        serverCall("/coachWorkbench/confirmOrderCourse", "expendId", "E001");
        main.sendBroadcast(toggle(0));
        waitUntil(() -> bench.getCurrentItem() == 0 && row(processed, "刘洋") == null);
    }

    /**
     * Builds a broadcast with the toggle action and the index extra that names the tab to show.
     */
    private static Intent toggle(int index) {
        return new Intent("belriza_coach.action_home_toggle_bench").putExtra("main_toggle_work_bench_index", index);
    }
}
