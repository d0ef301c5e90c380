package cn.belriza.android.pt.fragment.training;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The training tab shows the coach's classes of the selected day, and its week strip marks the
 * days that have classes. (A tall screen, so that a day's classes all fit.)
 */
@Config(qualifiers = "w360dp-h2400dp")
public class TrainingTabTest extends AppTestBase {

    private final LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));

    @Test
    public void showsTheClassesOfTheSelectedDay() {
        View tab = openTrainingTab();
        waitUntil(() -> names(tab).equals(classesOn(today)));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(tab, R.id.layout_title_tv_title));

        LocalDate monday = today.with(DayOfWeek.MONDAY);
        LocalDate other = today.equals(monday) ? monday.plusDays(1) : monday;
        week(tab).getChildAt((int) (other.toEpochDay() - monday.toEpochDay())).performClick();
        waitUntil(() -> names(tab).equals(classesOn(other)));

        tab.findViewById(R.id.layout_title_btn_right).performClick();
        waitUntil(() -> names(tab).equals(classesOn(today)));
    }

    @Test
    public void weekStripMarksTheDaysThatHaveClasses() {
        // tomorrow's booking (seed E001) is confirmed; with yesterday's class (E008) the week has a marked day
        serverReply("/coachWorkbench/confirmOrderCourse", "expendId", "E001", "coachId", COACH_ID);
        View tab = openTrainingTab();
        Set<LocalDate> withClasses = new HashSet<>();
        for (JsonElement day : serverReply("/coachexpend/getCoachExpendCalendar", "coach", COACH_ID).getAsJsonArray("data")) {
            withClasses.add(LocalDate.parse(day.getAsJsonObject().get("starttime").getAsString()));
        }
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<Boolean> expected = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            // the selected day (today) shows the selection instead of a mark
            expected.add(!day.equals(today) && withClasses.contains(day));
        }
        assertTrue(expected.contains(true));
        waitUntil(() -> marks(tab, monday).equals(expected));
    }

    private View openTrainingTab() {
        signIn();
        return trainingTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static View trainingTab(MainActivity main) {
        main.findViewById(R.id.am_btm_btn_training).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainingHomeFragment) return f.getView();
        }
        throw new AssertionError("no training tab");
    }

    /** The current week's day cells: a past day is marked by its flag, a later one by its colour. */
    private List<Boolean> marks(View tab, LocalDate monday) {
        int primary = ContextCompat.getColor(tab.getContext(), R.color.color_fm_card_val_primary);
        RecyclerView week = week(tab);
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < week.getChildCount(); i++) {
            View cell = week.getChildAt(i);
            marks.add(monday.plusDays(i).isBefore(today)
                    ? cell.findViewById(R.id.item_week_calendar_inner_rv_flag).getVisibility() == View.VISIBLE
                    : ((TextView) cell.findViewById(R.id.item_week_calendar_inner_rv_tv_btm)).getCurrentTextColor() == primary);
        }
        return marks;
    }

    /** The day grid of the week shown in the strip (the one holding today, "今"). */
    private static RecyclerView week(View tab) {
        ViewGroup weeks = tab.findViewById(R.id.layout_fm_train_rv_days);
        for (int i = 0; i < weeks.getChildCount(); i++) {
            RecyclerView week = weeks.getChildAt(i).findViewById(R.id.item_week_calendar_inner_rv);
            for (int j = 0; j < week.getChildCount(); j++) {
                if ("今".equals(text(week.getChildAt(j), R.id.item_week_calendar_inner_rv_tv_btm))) return week;
            }
        }
        throw new AssertionError("no current week");
    }

    static List<String> names(View tab) {
        ViewGroup list = tab.findViewById(R.id.rv_training_detail);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_training_detail_item_name);
            if (name != null) names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    /** The members of the day's classes as the server lists them (newest first), in time order. */
    private List<String> classesOn(LocalDate day) {
        List<String> names = new ArrayList<>();
        String date = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        for (JsonElement row : serverReply("/coachexpend/getCoachExpendByMember", "coach", COACH_ID, "datetime", date).getAsJsonArray("data")) {
            names.add(row.getAsJsonObject().get("chnname").getAsString());
        }
        Collections.reverse(names);
        return names;
    }
}
