/*
 * Starts the featured private course screen with a member, coach and ship type, and waits for the
 * store's courses. It then taps one row and checks the extras the details screen receives.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.ui.member.detail.push.ChooseCommodityPaymentDetailsActivity;

import static cn.belriza.android.pt.TestViews.find;
import static cn.belriza.android.pt.TestViews.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Choosing a featured private course of the store to push, for a member and coach.
 */
public class ChooseFeaturedPrivateEducationTest extends AppTestBase {

    @Test
    public void listsTheStoresCoursesAndPassesTheChosenOneOn() {
        signIn();
        ChooseFeaturedPrivateEducationActivity screen = start(ChooseFeaturedPrivateEducationActivity.class, new Intent()
                .putExtra("member_Id", "3001").putExtra("member_name", "刘洋")
                .putExtra("coachId", "2001").putExtra("shipTypeFlag", 2));
        // The courses load after the screen starts, so the first name is awaited before the others
        // are checked.
        waitUntil(() -> shows(screen, "减脂塑形私教"));
        assertTrue(shows(screen, "¥ 320"));
        assertTrue(shows(screen, "增肌力量私教"));

        View row = find(screen, "增肌力量私教");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Climbs from the name text to the RecyclerView's direct child, the row view that takes
        // the tap.
        row.performClick();
        Intent next = nextStartedActivity(screen);
        assertEquals(ChooseCommodityPaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C102", next.getStringExtra("productId"));
        assertEquals("350", next.getStringExtra("member_card_price"));
        assertEquals("16", next.getStringExtra("period"));
        // The member id comes in as member_Id and leaves as memberId.
        assertEquals("3001", next.getStringExtra("memberId"));
        assertEquals(2, next.getIntExtra("shipTypeFlag", -1));
    }
}
