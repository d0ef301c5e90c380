/*
 * The title of the main activity's training tab starts the date picker for a result, and the test
 * launches the picker from that same intent. The test waits until the picker's grid marks every
 * day in the server's calendar reply. Tapping a blank cell must not finish the picker. Tapping the
 * current month's first day must finish it with code 3001 and an unpadded date. Fed back to the
 * main activity, that result sets the tab's title to the month and its list to that day's members.
 * The helpers read dates only from laid-out grid children, so the tall screen keeps every cell on
 * screen.
 */
package cn.belriza.android.pt.fragment.training;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The training tab's title opens a three-month grid that marks the days with classes; the day
 * picked there becomes the tab's day. (A tall screen, so that the whole grid is laid out.)
 */
@Config(qualifiers = "w360dp-h2400dp")
public class PickDateTest extends AppTestBase {

    @Test
    public void pickedDayBecomesTheTabsDay() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = TrainingTabTest.trainingTab(main);
        tab.findViewById(R.id.layout_title_tv_title).performClick();
        // Robolectric records the for-result request without starting it, so the picker is built
        // from the recorded intent.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(CustomDateTrainingActivity.class, request.intent).setup().get();

        // each day the server lists is marked: "N节" from today on, a dot before today
        LocalDate today = LocalDate.now();
        JsonArray days = serverReply("/coachexpend/getCoachExpendCalendar", "coach", COACH_ID).getAsJsonArray("data");
        // The grid fills in only after the calendar arrives, so the wait needs both conditions: a
        // non-empty grid, and all marks in place.
        waitUntil(() -> !cells(picker).isEmpty() && marked(cells(picker), days, today));

        // A blank cell has no date, so the picker must stay open.
        blankCell(picker).performClick();
        assertFalse(picker.isFinishing());
        // If today is the 1st, cells() files that cell under today's date, because its label reads
        // "今天"; the lookup still finds it.
        LocalDate first = today.withDayOfMonth(1);
        cells(picker).get(first).performClick();
        assertTrue(picker.isFinishing());
        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(3001, Shadows.shadowOf(picker).getResultCode());
        // The month and day are unpadded, e.g. "2024-5-1" for 1 May 2024.
        assertEquals(first.getYear() + "-" + first.getMonthValue() + "-1", result.getStringExtra("selectDate"));

        Shadows.shadowOf(main).receiveResult(request.intent, 3001, result);
        // The title shows only the year and month, e.g. "2024年5月".
        assertEquals(first.getYear() + "年" + first.getMonthValue() + "月", text(tab, R.id.layout_title_tv_title));
        // The tab's list must show that day's members in the order classesOn() gives.
        waitUntil(() -> TrainingTabTest.names(tab).equals(classesOn(first)));
    }

    private static boolean marked(Map<LocalDate, View> cells, JsonArray days, LocalDate today) {
        for (JsonElement e : days) {
            LocalDate day = LocalDate.parse(e.getAsJsonObject().get("starttime").getAsString());
            View cell = cells.get(day);
            // Days outside the three laid-out months are skipped, and so is today, whose mark is
            // not checked.
            if (cell == null || day.equals(today)) continue;
            // A day before today must show the oval dot; a later day must show the server's count
            // plus "节", e.g. time "2" gives "2节".
            boolean ok = day.isBefore(today)
                    ? cell.findViewById(R.id.oval).getVisibility() == View.VISIBLE
                    : text(cell, R.id.tv_times).equals(e.getAsJsonObject().get("time").getAsString() + "节");
            if (!ok) return false;
        }
        return true;
    }

    /** A cell before a month's first day. */
    private static View blankCell(Activity picker) {
        ViewGroup grid = picker.findViewById(R.id.rv_training_data);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            // Header rows have no tv_days view and are passed over; only a day cell with empty
            // text counts as blank.
            if (child.findViewById(R.id.tv_days) != null && text(child, R.id.tv_days).isEmpty()) return child;
        }
        throw new AssertionError("no blank cell");
    }

    /** The grid's day cells by date, read from the month headers and the day numbers. */
    private static Map<LocalDate, View> cells(Activity picker) {
        ViewGroup grid = picker.findViewById(R.id.rv_training_data);
        Map<LocalDate, View> cells = new HashMap<>();
        String[] month = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            TextView header = child.findViewById(R.id.tv_month);
            if (header != null) {
                // A header such as "2024年5月" splits on 年 and 月 into ["2024", "5"], because split()
                // drops the trailing empty string.
                month = header.getText().toString().split("[年月]");
                continue;
            }
            String day = text(child, R.id.tv_days);
            // Blank cells, and any day cell seen before the first header, are skipped, since no
            // month is known for them yet.
            if (day.isEmpty() || month == null) continue;
            // Today's cell shows "今天" instead of its number, so its date is taken from the clock.
            LocalDate date = "今天".equals(day) ? LocalDate.now()
                    : LocalDate.of(Integer.parseInt(month[0]), Integer.parseInt(month[1]), Integer.parseInt(day));
            cells.put(date, child);
        }
        return cells;
    }

    /** The members of the day's classes as the server lists them (newest first), in time order. */
    private List<String> classesOn(LocalDate day) {
        List<String> names = new ArrayList<>();
        // The date is built unpadded, e.g. "2024-5-1", the same form the picker returns.
        String date = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        for (JsonElement row : serverReply("/coachexpend/getCoachExpendByMember", "coach", COACH_ID, "datetime", date).getAsJsonArray("data")) {
            // Inserting each name at the front reverses the server's order: a reply of A, B, C
            // gives C, B, A.
            names.add(0, row.getAsJsonObject().get("chnname").getAsString());
        }
        return names;
    }
}
