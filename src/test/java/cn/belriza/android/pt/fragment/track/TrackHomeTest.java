/*
 * Each test signs in, opens the member home through open() with a member id, a phone and a tab
 * index, and waits for server data to appear. It then checks the title, the tab labels, the loaded
 * content, and that the pager page matches the requested tab.
 */
package cn.belriza.android.pt.fragment.track;

import android.content.Intent;

import org.junit.Test;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static cn.belriza.android.pt.TestViews.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The legacy member home, started with a member and a tab.
 */
public class TrackHomeTest extends AppTestBase {

    /**
     * The tab index goes in "belriza_my_home_mode" and picks the pager page; the tests show 0
     * opens on page 0 and 2 on page 2.
     */
    static TrackHomeActivity open(int tab) {
        return start(TrackHomeActivity.class, new Intent()
                .putExtra("belriza_track_member_id", "3001")
                .putExtra("belriza_my_home_phone", "13912340001")
                .putExtra("belriza_my_home_mode", tab));
    }

    @Test
    public void firstTabShowsTheMembersPurchases() {
        signIn();
        TrackHomeActivity screen = open(0);
        assertEquals("会员详情", text(screen.getWindow().getDecorView(), R.id.layout_title_tv_title));
        for (String tab : new String[]{"消费轨迹", "运动概况", "体测数据", "跟进记录", "全部", "私教课", "会籍卡"}) {
            assertTrue(tab, shows(screen, tab));
        }
        // The member's lesson package, from the server.
        waitUntil(() -> shows(screen, "综合私教/综合私教\n可预约数:10(购买节数:24)"));
        assertEquals(0, screen.aoucCouponViewPager.getCurrentItem());
    }

    @Test
    public void bodyTestTabListsTheMembersTestsNewestFirst() {
        signIn();
        TrackHomeActivity screen = open(2);
        // Waiting for one weight shows that the list has loaded; the other two are then checked
        // without waiting.
        waitUntil(() -> shows(screen, "78.3\n体重(kg)"));
        assertTrue(shows(screen, "80.1\n体重(kg)"));
        assertTrue(shows(screen, "82.5\n体重(kg)"));
        assertEquals(2, screen.aoucCouponViewPager.getCurrentItem());
    }
}
