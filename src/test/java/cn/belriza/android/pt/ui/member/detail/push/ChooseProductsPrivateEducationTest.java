/*
 * Opens the boutique course list for a member and waits for the store's courses to load. It then
 * checks the price and lesson count shown on a row and the extras the details screen receives when
 * that row is tapped.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.belriza.android.pt.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The store's boutique private courses with price per lesson and lesson count; a tap opens the
 * order details for that course.
 */
public class ChooseProductsPrivateEducationTest extends AppTestBase {

    @Test
    public void listsTheStoresCoursesAndOpensTheChosenOne() {
        signIn();
        Activity courses = startFrom(new Intent(RuntimeEnvironment.getApplication(), ChooseProductsPrivateEducationActivity.class)
                .putExtra("shipTypeFlag", 2).putExtra("member_Id", "3001")
                .putExtra("member_name", "刘洋").putExtra("member_pic", ""));
        View root = courses.getWindow().getDecorView();
        waitUntil(() -> findText(root, "增肌力量私教") != null);
        // Price and lesson count are drawn as separate texts, so each is found on its own.
        assertNotNull(findText(root, "¥ 350"));
        assertNotNull(findText(root, "/16节"));

        click(row(root, "增肌力量私教"));
        // The course price and period come from the row, while the member's name is carried over
        // from the list's own extras.
        Intent details = nextStartedActivity(courses);
        assertEquals(ChooseCommodityPaymentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("shipTypeFlag", -1));
        assertEquals("C102", details.getStringExtra("productId"));
        assertEquals("350", details.getStringExtra("member_card_price"));
        assertEquals("16", details.getStringExtra("period"));
        assertEquals("刘洋", details.getStringExtra("member_name"));
    }
}
