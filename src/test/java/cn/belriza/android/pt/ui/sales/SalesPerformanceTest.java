/*
 * Tests the performance overview: its default dates, the sums for a picked range, the refusal of a
 * start after the end, and the list it opens. Dates are compared in the SHANGHAI zone, because the
 * screen shows and sends them in that zone. pick reads a label's shown date and opens its dialog.
 * It checks that the month and day wheels start at that date, sets the wheels from the given
 * numbers, and clicks the confirm text. The sums are compared with the server's reply to the same
 * query, formatted as the screen formats them.
 */
package cn.belriza.android.pt.ui.sales;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzCharTool;

import static org.junit.Assert.assertEquals;

/**
 * The performance overview sums the coach's sales and cleaned lessons over the picked dates,
 * refuses a start after the end, and opens each list for the same dates.
 */
public class SalesPerformanceTest extends AppTestBase {
    private static final ZoneId SHANGHAI = ZoneId.of("Asia/Shanghai");

    @Test
    public void queryShowsTheSumsOfThePickedDates() {
        SalesPerformanceActivity screen = open();
        LocalDate today = LocalDate.now(SHANGHAI);
        // The default start is the first of the current month and the default end is today, both
        // shown as month and day without a year.
        assertEquals(today.getMonthValue() + "月1日", text(screen.getWindow().getDecorView(), R.id.tv_sales_start_pick_time));
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(screen.getWindow().getDecorView(), R.id.tv_sales_end_pick_time));
        // Only the start changes here; the end stays today, which becomes the query's endTime.
        pick(screen, R.id.tv_sales_start_pick_time, 2015, 1, 1);
        assertEquals("1月1日", text(screen.getWindow().getDecorView(), R.id.tv_sales_start_pick_time));
        click(screen.findViewById(R.id.btn_performance_select));

        // the app sends the dates as it shows them (China time)
        JsonObject sums = serverReply("/coachPerformance/getMyPerformanceDetail", "depId", STORE_ID, "empId", COACH_ID,
                "startTime", "2015-01-01", "endTime", today.toString()).getAsJsonObject("data");
        // today.toString() gives the ISO year-month-day form, the same shape as the startTime
        // text.
        View root = screen.getWindow().getDecorView();
        // Only the member-card sum is awaited; once it shows, the two coach sums come from the
        // same reply.
        waitUntil(() -> text(root, R.id.layout_sales_perf_info_tv_member_card).equals(price(sums, "memberPrice") + " 元"));
        // Coach sums join price and lesson count as "<price> 元/<count>节".
        assertEquals(price(sums, "sellPrice") + " 元/" + sums.get("sellCount").getAsString() + "节",
                text(root, R.id.layout_sales_perf_info_tv_coach));
        assertEquals(price(sums, "cleanPrice") + " 元/" + sums.get("cleanCount").getAsString() + "节",
                text(root, R.id.layout_sales_perf_info_tv_coach_clean));

        // The cleaned-lesson tile must open the cleaned list with the picked dates.
        click(screen.findViewById(R.id.ll_sales_info_list_personal_education_clean_class));
        Intent list = nextStartedActivity(screen);
        assertEquals(PersonalTrainerCancleClassSalesActivity.class.getName(), list.getComponent().getClassName());
        long start = list.getLongExtra("sales_perf_selected_start_date", 0);
        // The start extra, read back in the SHANGHAI zone, must fall on the picked day.
        assertEquals(LocalDate.of(2015, 1, 1), Instant.ofEpochMilli(start).atZone(SHANGHAI).toLocalDate());
    }

    @Test
    public void startAfterTheEndIsRefused() {
        SalesPerformanceActivity screen = open();
        // Setting the end to a day before this month's default start makes the start come after
        // the end.
        pick(screen, R.id.tv_sales_end_pick_time, 2015, 1, 1);
        click(screen.findViewById(R.id.btn_performance_select));
        assertEquals(screen.getString(R.string.mine_sales_perf_date_invalid), ShadowToast.getTextOfLatestToast());
        // "0元" has no space, unlike a loaded sum, which shows that no query ran.
        assertEquals("0元", text(screen.getWindow().getDecorView(), R.id.layout_sales_perf_info_tv_member_card));
    }

    private SalesPerformanceActivity open() {
        signIn();
        return Robolectric.buildActivity(SalesPerformanceActivity.class).setup().get();
    }

    /**
     * Formats with two decimals as the screen does, so texts compare exactly.
     */
    private static String price(JsonObject sums, String key) {
        return GzCharTool.formatNum4SportRecord(sums.get(key).getAsDouble(), 2);
    }

    /** Opens the date label's picker (at the label's date), turns its year, month and day wheels and confirms. */
    private static void pick(SalesPerformanceActivity screen, int label, int... date) {
        // Read before the click so it reflects the label and not the dialog.
        String shown = text(screen.getWindow().getDecorView(), label);
        click(screen.findViewById(label));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        collect(picker, views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : views) {
            // Pickers come in tree order: year, month, day, which is also the order of the date
            // varargs.
            if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        }
        // The label shows no year, so only the month and day wheels are checked against it.
        assertEquals(shown, wheels.get(1).getValue() + "月" + wheels.get(2).getValue() + "日");
        // The number of varargs decides how many wheels turn; passing fewer values leaves the
        // later wheels as they are.
        for (int wheel = 0; wheel < date.length; wheel++) wheels.get(wheel).setValue(date[wheel]);
        for (View view : views) {
            // Every view in the dialog whose text is the confirm word gets clicked, because
            // collect covers the dialog's whole tree.
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) view.performClick();
        }
    }

    /** Clicks, then runs what the click posted (ButterKnife takes the next click only after that). */

    private static void collect(View view, List<View> into) {
        // Pre-order: each view is added before its children, so the list follows layout order.
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
