package cn.belriza.android.pt.widget;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import static org.junit.Assert.assertEquals;

/**
 * A tap on a tab reaches the screen's tab listener: the member home's "my / store members" tabs turn the
 * pager and relabel the filter buttons.
 */
public class TabLayoutTest extends AppTestBase {

    @Test
    public void aTabTapReachesTheMemberHomesListener() {
        signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_member).performClick();
        TabLayout tabs = main.findViewById(R.id.fm_home_member_tab_layout);
        ViewPager pager = main.findViewById(R.id.fm_home_member_view_pager);

        tabs.a(1).h().performClick();
        assertEquals(1, pager.getCurrentItem());
        assertButtons(main, "全部会员", "非私教会员", "即将过期");

        tabs.a(0).h().performClick();
        assertEquals(0, pager.getCurrentItem());
        assertButtons(main, "私教会员", "签约会员", "历史会员");
    }

    private static void assertButtons(Activity main, String... labels) {
        assertEquals(labels[0], text(main.getWindow().getDecorView(), R.id.btn_private_member));
        assertEquals(labels[1], text(main.getWindow().getDecorView(), R.id.btn_membership_member));
        assertEquals(labels[2], text(main.getWindow().getDecorView(), R.id.btn_history_member));
    }
}
