/*
 * Signs in, opens the main screen's members tab, and checks the store name and the labels of the
 * three filter buttons. The labels change when the second tab is picked and change back on the
 * first. It also checks that the info icon opens a dialog and that the search button starts the
 * member search screen.
 */
package cn.belriza.android.pt.fragment.member;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.ui.search.SearchMemberActivity;
import cn.belriza.android.pt.widget.GzPageViewer;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The members tab of the main screen: store name, the two tabs with their filter buttons, search. */
public class MemberHomeTest extends AppTestBase {

    @Test
    public void showsStoreRelabelsFiltersPerTabAndOpensSearch() {
        signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_member).performClick();
        TabLayout tabs = main.findViewById(R.id.fm_home_member_tab_layout);
        // The members home is taken as the tab layout's parent, so every lookup below searches
        // only that view.
        View home = (View) tabs.getParent();
        assertEquals("示例健身 · 徐汇店", text(home, R.id.tv_member_shop_name));
        assertEquals(Arrays.asList("私教会员", "签约会员", "历史会员"), buttons(home));

        // Clicking the tab view moves the pager to page 1 and relabels the same three buttons; it
        // does not swap in new ones.
        tabs.getTabAt(1).getTabView().performClick();
        assertEquals(1, ((GzPageViewer) home.findViewById(R.id.fm_home_member_view_pager)).getCurrentItem());
        assertEquals(Arrays.asList("全部会员", "非私教会员", "即将过期"), buttons(home));
        // After the switch, the first filter button is the selected one.
        assertTrue(home.findViewById(R.id.btn_private_member).isSelected());
        tabs.getTabAt(0).getTabView().performClick();
        assertEquals(Arrays.asList("私教会员", "签约会员", "历史会员"), buttons(home));

        home.findViewById(R.id.ll_icon_description).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        home.findViewById(R.id.layout_title_search_black_bar_btn_search).performClick();
        // nextStartedActivity reads the intent the main screen started for the search.
        assertEquals(SearchMemberActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
    }

    /**
     * Reads the three filter labels in fixed order: the private, membership and history button
     * ids.
     */
    private static java.util.List<String> buttons(View home) {
        return Arrays.asList(text(home, R.id.btn_private_member), text(home, R.id.btn_membership_member),
                text(home, R.id.btn_history_member));
    }
}
