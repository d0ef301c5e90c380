/*
 * Starts the schedule activity with an empty intent through the shared start helper, then checks
 * that the schedule title text is on screen.
 */
package cn.belriza.android.pt.ui.auxiliary.course.list;

import android.content.Intent;

import org.junit.Test;

import cn.belriza.android.pt.AppTestBase;

import static cn.belriza.android.pt.TestViews.start;
import static org.junit.Assert.assertTrue;

/**
 * The curriculum schedule shows its page.
 */
public class CurriculumScheduleTest extends AppTestBase {

    @Test
    public void showsTheSchedulePage() {
        assertTrue(shows(start(CurriculumScheduleActivity.class, new Intent()), "课程表"));
    }
}
