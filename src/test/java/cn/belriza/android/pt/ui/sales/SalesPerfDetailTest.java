/*
 * Checks the three performance list screens, which take a start and an end time in milliseconds as
 * extras. showsFirstRow opens a screen over a range ending tomorrow and asks the server the same
 * query the screen should send. That query is page 1, 15 rows, with the dates as year-month-day
 * text. It waits for the first returned row's name, then compares that row's price text with the
 * reply's price, formatted to two decimals after a yuan sign. rowShowing returns the RecyclerView
 * child holding a text, so the price lookup stays inside that one row.
 */
package cn.belriza.android.pt.ui.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzCharTool;

import static org.junit.Assert.assertEquals;

/**
 * The three performance lists (membership sales, lesson sales, cleaned lessons) show the
 * coach's rows for the dates the overview passes on.
 */
public class SalesPerfDetailTest extends AppTestBase {

    /**
     * Midnight UTC of the first day, in epoch milliseconds, the unit the list extras use.
     */
    private static final long FROM = LocalDate.of(2015, 1, 1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();

    @Test
    public void eachListShowsTheCoachsRowsOfTheDates() {
        signIn();
        showsFirstRow(MembershipSalesPerformanceActivity.class, "/coachPerformance/getListByMemberShip", "CHNName", "received");
        showsFirstRow(PersonalTrainerSalesActivity.class, "/coachPerformance/getListBySellCoach", "CHNName", "received");
        showsFirstRow(PersonalTrainerCancleClassSalesActivity.class, "/coachPerformance/getListByCleanCoach", "member", "countPrice");
    }

    @Test
    public void datesWithoutSalesShowTheEmptyList() {
        signIn();
        // The range is one day long (86400000 ms is 24 hours) with no sales, so the list shows its
        // empty tip.
        Activity list = open(PersonalTrainerSalesActivity.class, FROM, FROM + 86400000L);
        // The tip is read from resources, so the check follows the app's own string.
        String empty = list.getString(R.string.tip_list_non_data);
        waitUntil(() -> rowShowing(list.findViewById(R.id.abspd_refresh_layout), empty) != null);
    }

    private void showsFirstRow(Class<? extends Activity> screen, String path, String name, String price) {
        long to = System.currentTimeMillis() + 86400000L; // tomorrow keeps all of today in
        Activity list = open(screen, FROM, to);
        // Paging and date fields must match the screen's request exactly, or the reply could hold
        // other rows; to/1000 turns milliseconds into the seconds formatSeconds2YMD takes.
        JsonObject first = serverReply(path, "depId", STORE_ID, "empId", COACH_ID, "page", "1", "num", "15",
                "startTime", "2015-01-01", "endTime", GzCharTool.formatSeconds2YMD(to / 1000))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        View rows = list.findViewById(R.id.abspd_refresh_layout);
        // The first reply row is awaited by its name field, which differs per list: a Chinese name
        // for the sales lists and the member for cleaned lessons.
        waitUntil(() -> rowShowing(rows, first.get(name).getAsString()) != null);
        // The price is formatted the same way the screen formats it, so the strings compare equal.
        assertEquals("¥" + GzCharTool.formatNum4SportRecord(first.get(price).getAsDouble(), 2),
                text(rowShowing(rows, first.get(name).getAsString()), R.id.tv_mine_membership_sales_item_purchase_price));
    }

    private static Activity open(Class<? extends Activity> screen, long from, long to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("sales_perf_selected_start_date", from)
                .putExtra("sales_perf_selected_end_date", to);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list row (a RecyclerView's child) under root with a TextView showing this text, or null. */
    private static View rowShowing(View root, String text) {
        // Leaves return null; a matching TextView is detected by its parent's loop, so a root that
        // is itself the match is not found.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean shows = child instanceof TextView && text.equals(((TextView) child).getText().toString());
            View found = shows ? child : rowShowing(child, text);
            // Inside a RecyclerView the direct child is returned, otherwise the found view passes
            // up; with nested RecyclerViews the outermost one's child wins, and with none the
            // TextView itself comes back.
            if (found != null) return root instanceof RecyclerView ? child : found;
        }
        return null;
    }
}
