/*
 * Opens the track activity for a member id and reads the first line of each row on one tab's page.
 * page finds the fragment by its member_track_type argument, so tab 0 lists all entries, tab 1
 * private lessons and tab 2 cards. A member with two orders fills tab 0 with both and each other
 * tab with one; a member with none sees the empty text.
 */
package cn.belriza.android.pt.ui.member;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.fragment.member.track.MemberTrackFragment;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import static org.junit.Assert.assertEquals;

/** A member's consumption history: all, private lessons, membership cards. */
@Config(qualifiers = "h1000dp")
public class MemberTrackTest extends AppTestBase {

    /**
     * Set by open; page reads its fragment manager, so open must run first.
     */
    private BelriZaTrackActivity track;

    @Test
    public void theTabsListTheMembersLessonsAndCardsByMonth() {
        open("3011");
        waitUntil(() -> products(0).size() == 2);
        assertEquals(Arrays.asList("综合私教（待支付）/综合私教", "季卡"), products(0));
        // Each row also has its own date field: two rows, two dates.
        assertEquals(2, texts(page(0), R.id.item_fm_member_track_tv_date).size());

        TabLayout tabs = track.findViewById(R.id.member_mine_belriza_track_tab_layout);
        // A tab's page is filled by a later request, hence the wait after each tab tap.
        tabs.getTabAt(1).getTabView().performClick();
        waitUntil(() -> !products(1).isEmpty());
        assertEquals(Collections.singletonList("综合私教（待支付）/综合私教"), products(1));
        tabs.getTabAt(2).getTabView().performClick();
        waitUntil(() -> !products(2).isEmpty());
        assertEquals(Collections.singletonList("季卡"), products(2));
    }

    @Test
    public void aMemberWithoutOrdersSeesTheEmptyList() {
        open("3003");
        waitUntil(() -> shows(page(0), "暂无数据"));
        assertEquals(Collections.emptyList(), products(0));
    }

    private void open(String memberId) {
        signIn();
        track = Robolectric.buildActivity(BelriZaTrackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BelriZaTrackActivity.class)
                        .putExtra("belriza_track_member_id", memberId)).setup().get();
    }

    private View page(int tab) {
        for (Fragment f : track.getSupportFragmentManager().getFragments()) {
            // Matches by the tab argument; if no fragment matches, the AssertionError below ends
            // the test.
            if (f instanceof MemberTrackFragment && f.getArguments().getInt("member_track_type") == tab) return f.getView();
        }
        throw new AssertionError("no page " + tab);
    }

    /** The first line of each row: the product. */
    private List<String> products(int tab) {
        List<String> names = new ArrayList<>();
        // Splitting at the newline and taking index 0 keeps the product line; a text without a
        // newline is kept whole.
        for (String info : texts(page(tab), R.id.item_fm_member_track_tv_info)) names.add(info.split("\n")[0]);
        return names;
    }
}
