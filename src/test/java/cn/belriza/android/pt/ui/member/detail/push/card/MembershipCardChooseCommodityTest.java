/*
 * Opens the store's card product list for a member and checks the validity, leave days and price
 * drawn on the rows. It then checks that a tapped card passes its product id, price, card type and
 * member on to the details screen. A second test calls the list's load-more directly and checks
 * that the row count does not change.
 */
package cn.belriza.android.pt.ui.member.detail.push.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.detail.push.ChooseCommodityPaymentDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The store's card products, each with its validity, leave days and price; a tap opens the
 * order details for that card.
 */
public class MembershipCardChooseCommodityTest extends AppTestBase {

    @Test
    public void listsTheStoresCardsAndOpensTheChosenOne() {
        Activity cards = open();
        View root = cards.getWindow().getDecorView();
        assertNotNull(findText(root, "有效期90天"));
        assertNotNull(findText(root, "可请假10天"));
        // The price of the quarterly card that is chosen below.
        assertNotNull(findText(root, "¥1599"));
        assertNull(findText(root, "¥1499"));   // the other store's card

        click(row(root, "季卡"));
        Intent details = nextStartedActivity(cards);
        assertEquals(ChooseCommodityPaymentDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The member id arrives as member_Id but is passed on as memberId, the key the details
        // screen reads.
        assertEquals("M102", details.getStringExtra("productId"));
        assertEquals("1599", details.getStringExtra("member_card_price"));
        // The card type is passed on as a string.
        assertEquals("2", details.getStringExtra("ship_card_type"));
        assertEquals("3001", details.getStringExtra("memberId"));
        assertEquals("刘洋", details.getStringExtra("member_name"));
    }

    @Test
    public void loadMoreRepeatsNoCard() throws InterruptedException {
        MembershipCardChooseCommodityActivity cards = open();
        RecyclerView list = cards.findViewById(R.id.rv_membership_choose_commodity);
        int rows = list.getAdapter().getItemCount();
        // Load-more is called directly instead of scrolling, and it must not add the same cards
        // again.
        cards.onLoadMore();
        // The sleep gives the request time to return; idling the main looper then runs its
        // callback before the rows are counted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    private MembershipCardChooseCommodityActivity open() {
        signIn();
        Activity cards = startFrom(new Intent(RuntimeEnvironment.getApplication(), MembershipCardChooseCommodityActivity.class)
                .putExtra("shipTypeFlag", 0).putExtra("member_Id", "3001")
                .putExtra("member_name", "刘洋").putExtra("member_pic", ""));
        // Rows appear only once the list request returns.
        waitUntil(() -> findText(cards.getWindow().getDecorView(), "季卡") != null);
        return (MembershipCardChooseCommodityActivity) cards;
    }
}
