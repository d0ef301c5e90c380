/*
 * Opens the second page of the members tab, the store's lists, and checks the names each of the
 * three filters shows, in order. It also checks a remaining-days text and the detail extras for a
 * clicked row. The second test waits for a first page of 15 names and makes one load-more fail by
 * pointing the base URL where no server answers. It expects the failure toast, then restores the
 * URL and expects the next 5 names to be appended. The fields main and lists are set by open(),
 * which each test calls first.
 */
package cn.belriza.android.pt.fragment.member.shop;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store's members: all, those without private lessons, and those whose membership ends soon. */
@Config(qualifiers = "h3000dp")
public class StoreMembersTest extends AppTestBase {

    private MainActivity main;
    private View lists;

    @Test
    public void theThreeFiltersGiveTheirOwnMembers() {
        open();
        assertShown("刘洋", "陈晓雯", "杨帆", "黄丽", "周杰", "吴敏", "郑浩", "孙婷", "马超", "朱琳", "胡斌", "林雪",
                "何静", "高翔", "罗莉");
        main.findViewById(R.id.btn_membership_member).performClick();
        assertShown("杨帆", "黄丽", "周杰", "孙婷", "胡斌", "林雪", "何静", "谢磊", "唐娜");
        main.findViewById(R.id.btn_history_member).performClick();
        assertShown("吴敏", "陈晓雯", "宋佳", "高翔");
        // The ending-soon filter shows the days left, here "5天".
        assertEquals("5天", text(row("吴敏"), R.id.tv_fm_member_rv_list_membercard));

        row("宋佳").performClick();
        Intent detail = nextStartedActivity(main);
        assertEquals("3017", detail.getStringExtra("member_detail_member_id"));
        // A member from the store list can still be reported as belonging to the current coach.
        assertTrue(detail.getBooleanExtra("member_detail_is_belong_cur_coach", false));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        open();
        // The first page holds 15 names; load-more is only tried once that page is in.
        waitUntil(() -> texts(lists, R.id.tv_fm_member_rv_list_membername).size() == 15);
        // The list fragment sits two child managers deep under the main screen's fragments.
        // findFirst().get() throws if none is found.
        FmShopMemberListHome all = (FmShopMemberListHome) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof FmShopMemberListHome).findFirst().get();
        String server = AppConfig.getInstance().baseUrl;
        // The base URL is swapped for one with nothing listening, so the next page request fails.
        AppConfig.getInstance().baseUrl = "http://127.0.0.1:1";
        all.onLoadMore();
        waitForToast("数据加载失败，请稍后重试");
        // Restored before the retry, so the second load-more reaches the server.
        AppConfig.getInstance().baseUrl = server;
        all.onLoadMore();
        waitUntil(() -> texts(lists, R.id.tv_fm_member_rv_list_membername).size() == 20);
        // Names 15 to 19 are the new page, so the failed attempt added no rows and did not move
        // past that page.
        assertEquals(Arrays.asList("梁宇", "宋佳", "谢磊", "唐娜", "韩冰"),
                texts(lists, R.id.tv_fm_member_rv_list_membername).subList(15, 20));
    }

    private void open() {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_btm_btn_member).performClick();
        ((TabLayout) main.findViewById(R.id.fm_home_member_tab_layout)).getTabAt(1).getTabView().performClick();
        lists = main.findViewById(R.id.fl_shop_member_home);
    }

    /**
     * If waitUntil gives up with an AssertionError, assertEquals reruns the comparison so the
     * failure shows expected and actual names.
     */
    private void assertShown(String... names) {
        List<String> expected = Arrays.asList(names);
        try {
            waitUntil(() -> expected.equals(texts(lists, R.id.tv_fm_member_rv_list_membername)));
        } catch (AssertionError e) {
            assertEquals(expected, texts(lists, R.id.tv_fm_member_rv_list_membername));
        }
    }

    private View row(String name) {
        return row(lists, R.id.tv_fm_member_rv_list_membername, name);
    }
}
