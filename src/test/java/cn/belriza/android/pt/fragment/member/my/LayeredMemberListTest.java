/*
 * Hosts the thirty-day layered member list as a visible pager page and waits for the server's
 * rows. It checks that each row shows the icon of that member's tier, and that clicking a row
 * starts the member detail screen with the member's id. The tall screen qualifier lets all the
 * checked rows be laid out together.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;

import static cn.belriza.android.pt.TestViews.find;
import static cn.belriza.android.pt.TestViews.host;
import static org.junit.Assert.assertEquals;

/**
 * The layered my-member lists (members seen in the last 30 or 7 days, each with this month's
 * tier), shown as pager pages.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class LayeredMemberListTest extends AppTestBase {

    @Test
    public void thirtyDayListShowsEachMembersTierAndOpensTheMember() {
        signIn();
        FragmentActivity screen = host(FmMyMemberFenCengHome.newInstance(), new Intent());
        waitUntil(() -> shows(screen, "刘洋"));
        View first = row(screen, "刘洋");
        // For the first member, only the overweight icon shows and the severe icon is gone. The
        // other two rows are each checked for their own tier's icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_iv_fm_member_list_icon_overweight).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.item_iv_fm_member_list_icon_severe).getVisibility());
        assertEquals(View.VISIBLE, row(screen, "朱琳").findViewById(R.id.item_iv_fm_member_list_icon_severe).getVisibility());
        assertEquals(View.VISIBLE, row(screen, "林雪").findViewById(R.id.item_iv_fm_member_list_icon_white).getVisibility());

        first.performClick();
        Intent detail = nextStartedActivity(screen);
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The member id reaches the detail screen as a string extra.
        assertEquals("3001", detail.getStringExtra("member_detail_member_id"));
    }

    /**
     * Walks up from the text view whose text is exactly the name until the parent is the
     * RecyclerView, which gives the whole row item. It throws if no visible text matches, because
     * find then returns null.
     */
    private static View row(FragmentActivity screen, String name) {
        View v = find(screen, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
