/*
 * Checks the ranking screen in coach mode and then in store mode against the server's own reply to
 * the same request. Each step clicks a control, fetches the matching reply with serverReply, and
 * waits until shows agrees with it. shows picks the visible fragment and builds the expected count
 * strings from the reply's list. It then collects the count texts of the tab's rows and requires
 * both the caller's own count and matching rows. The store screen is started from the intent the
 * coach screen sent.
 */
package cn.belriza.android.pt.ui.ranking;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ranking ranks the coaches by lessons sold (left) or cleaned (right) this month, with the
 * coach's own count on top; its title button opens the same ranking of the stores.
 */
public class SalesRankingTest extends AppTestBase {

    @Test
    public void ranksCoachesThenStores() {
        signIn();
        SalesRankingActivity coaches = Robolectric.buildActivity(SalesRankingActivity.class).setup().get();
        // The reply is fetched with the same store and coach ids the screen sends, so its numbers
        // are the ones the screen should show.
        JsonObject sold = serverReply("/coachPerformance/getRankBySell", "depId", STORE_ID, "empId", COACH_ID);
        waitUntil(() -> shows(coaches, sold, "sellCount", "sellCount"));
        assertEquals("教练排名", text(coaches.getWindow().getDecorView(), R.id.layout_title_tv_title));

        // The right tab switches from sold to cleaned lessons, which uses another endpoint and the
        // "times" field.
        coaches.findViewById(R.id.asr_title_rb_right).performClick();
        JsonObject cleaned = serverReply("/coachPerformance/getRankByClean", "depId", STORE_ID, "empId", COACH_ID);
        waitUntil(() -> shows(coaches, cleaned, "times", "times"));

        coaches.findViewById(R.id.layout_title_btn_right).performClick();
        Intent next = nextStartedActivity(coaches);
        // The default is true, so a missing extra would fail here; store mode needs false.
        assertFalse(next.getBooleanExtra("ranking_is_coach_mode", true));
        SalesRankingActivity stores = Robolectric.buildActivity(SalesRankingActivity.class, next).setup().get();
        JsonObject storesSold = serverReply("/departmentDetail/getRankBySell", "depId", STORE_ID);
        waitUntil(() -> shows(stores, storesSold, "sellCount", "sellCount"));
        assertEquals("门店排名", text(stores.getWindow().getDecorView(), R.id.layout_title_tv_title));
        // In store mode the title button closes the screen instead of opening another ranking.
        stores.findViewById(R.id.layout_title_btn_right).performClick();
        assertTrue(stores.isFinishing());
    }

    /** Whether the shown tab has the caller's count on top and the rows' counts in the server's order. */
    private static boolean shows(SalesRankingActivity screen, JsonObject reply, String own, String row) {
        // If several fragments report visible, the last one in the manager's list wins; null means
        // no tab is shown yet, and the wait retries.
        View tab = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) tab = f.getView();
        }
        if (tab == null) return false;
        List<String> expected = new ArrayList<>();
        // Expected row texts in server order with the lesson suffix; a sellCount of 12, for
        // example, becomes "12节".
        for (JsonElement e : reply.getAsJsonArray("list")) expected.add(e.getAsJsonObject().get(row).getAsString() + "节");
        List<String> counts = new ArrayList<>();
        ViewGroup rows = tab.findViewById(R.id.asr_refresh_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView count = rows.getChildAt(i).findViewById(R.id.item_ac_sales_ranking_tv_count);
            // Children without the count view are skipped, so only ranking rows are compared.
            if (count != null) counts.add(count.getText().toString());
        }
        // The tab's first count view is taken as the caller's own count. Rows are compared against
        // a prefix of the reply of the same length, so 5 shown rows of 15 returned compare with
        // the first 5. More shown rows than returned ones makes the lengths differ and fails.
        return text(tab, R.id.item_ac_sales_ranking_tv_count).equals(reply.getAsJsonObject("data").get(own).getAsString() + "节")
                && !counts.isEmpty() && counts.equals(expected.subList(0, Math.min(counts.size(), expected.size())));
    }
}
