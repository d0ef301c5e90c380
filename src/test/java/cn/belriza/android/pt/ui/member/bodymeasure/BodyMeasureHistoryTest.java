/*
 * Opens the history activity for a member id, waits for the rows by counting date texts, and reads
 * the chart's first data set as a list of y values. Tapping tabs 0 to 3 changes the chart's figure
 * and the unit label. Tapping a row starts the web page activity, whose URL is checked. A member
 * whose second test has no report gets a toast instead, and a member with no tests sees the empty
 * text.
 */
package cn.belriza.android.pt.ui.member.bodymeasure;

import android.content.Intent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.web.HtmlActivity;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A member's body tests, listed newest first, with a line chart per figure. */
@Config(qualifiers = "h1000dp")
public class BodyMeasureHistoryTest extends AppTestBase {

    private MemberBodyMeasureHistoryActivity history;

    @Test
    public void theChartFollowsTheWeightMuscleFatAndBmiTabs() {
        open("3001");
        waitUntil(() -> dates().size() == 3);
        // The chart runs in the opposite order to the list: its last point is the latest test,
        // while row 0 is the newest.
        assertEquals(Arrays.asList(82.5f, 80.1f, 78.3f), chart());
        assertEquals("单位kg", text(history.getWindow().getDecorView(), R.id.aubmh_tv_unit));
        TabLayout tabs = history.findViewById(R.id.aubmh_tab_layout);
        tabs.getTabAt(1).getTabView().performClick();
        // No wait follows a tab tap, so the chart must change within the click itself.
        assertEquals(Arrays.asList(33.1f, 33.6f, 34.0f), chart());
        assertEquals("单位kg", text(history.getWindow().getDecorView(), R.id.aubmh_tv_unit));
        tabs.getTabAt(2).getTabView().performClick();
        assertEquals(Arrays.asList(28.4f, 26.9f, 25.2f), chart());
        // The third figure has no unit, so the label is empty.
        assertEquals("", text(history.getWindow().getDecorView(), R.id.aubmh_tv_unit));
        tabs.getTabAt(3).getTabView().performClick();
        assertEquals(Arrays.asList(26.9f, 26.1f, 25.5f), chart());
    }

    @Test
    public void aRowOpensItsReportPageByTestType() {
        open("3001");
        waitUntil(() -> dates().size() == 3);
        // A report URL is this base, a page name chosen by the test's type, and testId, memberId
        // and type as query parameters; row 0 is type 0 and row 1 is type 1.
        String base = "http://h5.example/testDetails/";
        assertEquals(base + "inbodyDetails.html?testId=T003&memberId=3001&type=0", openRow(0));
        assertEquals(base + "tongfangDetails.html?testId=T002&memberId=3001&type=1", openRow(1));
    }

    @Test
    public void aManualTestHasNoReportAndAMemberWithoutTestsSeesTheEmptyList() {
        open("3015");
        waitUntil(() -> dates().size() == 2);
        // This member's second row has no report, so tapping it only shows the no-detail toast.
        row(history.getWindow().getDecorView(), R.id.item_user_body_measure_history_tv_date, dates().get(1)).performClick();
        waitForToast("该体测记录暂无详情");

        // open signs in again and builds a new activity into the same field.
        open("3003");
        waitUntil(() -> shows(history.getWindow().getDecorView(), "暂无数据"));
        assertTrue(dates().isEmpty());
    }

    private void open(String memberId) {
        signIn();
        history = Robolectric.buildActivity(MemberBodyMeasureHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberBodyMeasureHistoryActivity.class)
                        .putExtra("body_measure_history_member_id", memberId)).setup().get();
    }

    private List<String> dates() {
        return texts(history.getWindow().getDecorView(), R.id.item_user_body_measure_history_tv_date);
    }

    private List<Float> chart() {
        // Reads only the first data set, entry by entry, up to getEntryCount.
        ILineDataSet set = ((LineChart) history.findViewById(R.id.aubmh_line_chart)).getData().getDataSets().get(0);
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) ys.add(set.getEntryForIndex(i).getY());
        return ys;
    }

    private String openRow(int index) {
        row(history.getWindow().getDecorView(), R.id.item_user_body_measure_history_tv_date, dates().get(index)).performClick();
        Intent page = nextStartedActivity(history);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The report page is opened with zoom support on.
        assertTrue(page.getBooleanExtra("belriza_coach.support_zoom", false));
        return page.getStringExtra("belriza_coach.web_url");
    }
}
