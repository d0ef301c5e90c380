/*
 * Signs in, opens the mine tab and compares its figures with the server's own reply for this
 * month, fetched through serverReply with the coach and store ids. It checks the nickname line
 * with the month's clean and sell counts, the income with digit grouping, and the two ranks. It
 * then clicks each card and the settings icon and checks which screen each one starts.
 */
package cn.belriza.android.pt.fragment.mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.DecimalFormat;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.ui.ranking.SalesRankingActivity;
import cn.belriza.android.pt.ui.sales.SalesPerformanceActivity;
import cn.belriza.android.pt.ui.setting.MineSettingActivity;

import static org.junit.Assert.assertEquals;

/**
 * The mine tab shows this month's figures and ranks of the coach, and its cards open the
 * performance, ranking and settings screens.
 */
public class MineTabTest extends AppTestBase {

    @Test
    public void showsThisMonthsFiguresAndOpensTheirScreens() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_mine).performClick();
        View mine = mineTab(main);
        // The expected values come from the server's reply rather than fixed numbers, so the test
        // holds whatever this month's data is.
        JsonObject month = serverReply("/coachPerformance/getMyDepartmentDetail",
                "empId", COACH_ID, "depId", STORE_ID, "type", "0").getAsJsonObject("data");
        // The nickname view holds the name, a newline, then both counts separated by " | ".
        waitUntil(() -> text(mine, R.id.layout_fm_mine_nickname).equals("王磊\n本月消课 "
                + month.get("cleanCount").getAsString() + " | 本月售课 " + month.get("sellCount").getAsString()));
        // The pattern groups thousands and keeps up to three decimals with no trailing zeros: in
        // an English locale 12345.5 gives "12,345.5".
        assertEquals(new DecimalFormat("###,###,###.###").format(month.get("totalPrice").getAsDouble()),
                text(mine, R.id.layout_fm_mine_card0_tv_self_income));
        // Each rank view shows the rank, a newline, then its label string.
        assertEquals(month.get("sellRank").getAsString() + "\n" + main.getString(R.string.fm_mine_card_ranking_value_0),
                text(mine, R.id.layout_fm_mine_card1_tv_ranking_0));
        assertEquals(month.get("cleanRank").getAsString() + "\n" + main.getString(R.string.fm_mine_card_ranking_value_1),
                text(mine, R.id.layout_fm_mine_card1_tv_ranking_1));

        mine.findViewById(R.id.layout_fm_mine_card0_root).performClick();
        assertEquals(SalesPerformanceActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
        mine.findViewById(R.id.layout_fm_mine_card1_root).performClick();
        assertEquals(SalesRankingActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
        mine.findViewById(R.id.iv_mine_setting).performClick();
        assertEquals(MineSettingActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
    }

    /**
     * Returns the view of the first MineFragment among the main screen's top-level fragments, and
     * fails with an AssertionError if there is none.
     */
    private static View mineTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }
}
