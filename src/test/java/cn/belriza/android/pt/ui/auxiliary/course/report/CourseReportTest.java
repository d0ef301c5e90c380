/*
 * Builds the report activity with no extras and reads the title from its decor view. It then
 * clicks the title bar's back button and expects the activity to be finishing.
 */
package cn.belriza.android.pt.ui.auxiliary.course.report;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course report shows its title and goes back. */
public class CourseReportTest extends AppTestBase {

    @Test
    public void showsItsTitleAndGoesBack() {
        CourseReportActivity report = Robolectric.buildActivity(CourseReportActivity.class).setup().get();
        assertEquals("课程报告", text(report.getWindow().getDecorView(), R.id.layout_title_tv_title));
        report.findViewById(R.id.layout_title_btn_back).performClick();
        assertTrue(report.isFinishing());
    }
}
