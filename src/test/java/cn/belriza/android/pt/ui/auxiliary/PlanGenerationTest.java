/*
 * Drives the plan screen through one test that presses the generate button three times: with
 * nothing chosen, with only an ability, and with an ability and a goal. After each press it checks
 * the latest toast and the next started activity. The click helper idles the main looper after
 * every click, so posted work runs before the next assertion or click.
 */
package cn.belriza.android.pt.ui.auxiliary;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.auxiliary.course.report.CourseReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Generating a training plan needs one ability and one goal, then shows the course report. */
public class PlanGenerationTest extends AppTestBase {

    /**
     * Set by the test before click is used, because click looks its views up in this activity.
     */
    private PlanGenerationActivity plan;

    @Test
    public void refusesWithoutAnAbilityOrAGoalThenOpensTheReport() {
        plan = Robolectric.buildActivity(PlanGenerationActivity.class).setup().get();
        click(R.id.btn_create_course_plan);
        assertEquals("请选择运动能力", ShadowToast.getTextOfLatestToast());

        // Picking the high ability after the early one leaves only the high button selected, so
        // the ability choice is single-select.
        click(R.id.btn_plan_create_ability_early);
        click(R.id.btn_plan_create_ability_high);
        assertFalse(plan.findViewById(R.id.btn_plan_create_ability_early).isSelected());
        assertTrue(plan.findViewById(R.id.btn_plan_create_ability_high).isSelected());
        click(R.id.btn_create_course_plan);
        assertEquals("请选择运动目的", ShadowToast.getTextOfLatestToast());
        // While the goal is missing, no activity has been started.
        assertNull(nextStartedActivity(plan));

        click(R.id.btn_plan_create_goal_muscle_gain);
        click(R.id.btn_create_course_plan);
        Intent report = nextStartedActivity(plan);
        assertEquals(CourseReportActivity.class.getName(), report.getComponent().getClassName());
        // Opening the report also finishes the plan screen.
        assertTrue(plan.isFinishing());
    }

    /** A click, then the main looper runs, as ButterKnife's debounce lets one click through per frame. */
    private void click(int id) {
        plan.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
