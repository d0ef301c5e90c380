/*
 * Drives the order details screen through Robolectric against the test server from AppTestBase. It
 * checks the totals the screen shows, the bounds it enforces with toasts, and the form it posts to
 * the push path. The first test walks the full path from the type screen through the card list to
 * the details. The other tests open the details directly with details(), which puts the extras the
 * earlier screens would put. Each check reads both the pushed forms, from the list that sentForms
 * returns, and the server state, through serverCall.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The order's details (count, discount or one price) and pushing it to the member, who pays
 * elsewhere: the order then waits in the member's history; only a payment makes an order message.
 */
public class ChooseCommodityPaymentDetailsTest extends AppTestBase {

    @Test
    public void pushesACardOrderThatWaitsInTheHistory() throws Exception {
        signIn();
        // Taken before any push, so the list collects the forms posted to the push path during
        // this test; later checks search the text of the first one.
        List<String> pushes = sentForms(AppConfig.getInstance().payMemberPromotionPath);
        // Snapshot of the paid-order message list before the push; the last check compares it
        // unchanged, which shows that a push alone adds no order message.
        String paidOrders = serverCall("/messageCenter/getListByPayVoucher", "depId", STORE_ID, "coachId", COACH_ID);
        MembershipChooseTypeActivity type = (MembershipChooseTypeActivity) startFrom(new Intent(
                RuntimeEnvironment.getApplication(), MembershipChooseTypeActivity.class)
                .putExtra("member_id", "3001").putExtra("member_pic", "").putExtra("member_nickName", "刘洋")
                .putExtra("surplusdays", "200").putExtra("member_type", 1));
        click(type.findViewById(R.id.btn_type_member_card));
        // The card list loads asynchronously, so the row is looked up only after its name appears.
        Activity cards = startFrom(nextStartedActivity(type));
        waitUntil(() -> findText(cards.getWindow().getDecorView(), "季卡") != null);
        click(row(cards.getWindow().getDecorView(), "季卡"));
        Activity pay = startFrom(nextStartedActivity(cards));
        View root = pay.getWindow().getDecorView();
        assertEquals("刘洋", text(root, R.id.tv_choose_pay_details_member_name));
        // The card's list price of 1599 at the starting discount of 10.0 gives this total.
        assertEquals("合计：¥1599.00", text(root, R.id.tv_choose_pay_details_price));

        // Each tap lowers the discount by 0.5, so two taps take it from 10.0 to 9.0: 1599 × 0.9 =
        // 1439.10, and 1599 − 1439.10 = 159.90 shows as the saving.
        click(pay, R.id.tv_choose_pay_details_icon_cut_discount, 2);
        assertEquals("9.0", text(root, R.id.tv_choose_pay_details_count_num_discount));
        assertEquals("合计：¥1439.10", text(root, R.id.tv_choose_pay_details_price));
        assertEquals("已优惠：¥159.90", text(root, R.id.tv_choose_pay_details_price_offer));
        click(pay.findViewById(R.id.tv_choose_pay_details_bottom_push));
        // The push result appears in a dialog only after the server call returns, hence the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("推单成功，请提醒会员尽快完成支付", text(done.getWindow().getDecorView(), R.id.layout_dialog_nor_tv_message));
        click(done.findViewById(R.id.layout_dialog_nor_btn_right));
        // Confirming the dialog returns to the type screen with CLEAR_TOP, so the card list and
        // the details above it leave the stack.
        Intent back = nextStartedActivity(pay);
        assertEquals(MembershipChooseTypeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The pushed card now sits in the member's order history, marked as waiting for payment.
        assertTrue(serverCall("/member/getMemberOrderList", "store", STORE_ID, "member", "3001").contains("\"productName\":\"季卡（待支付）\""));
        // The receivable sent is the discounted total, written without the trailing zero.
        assertTrue(pushes.get(0), pushes.get(0).contains("&receivable=1439.1"));
        assertEquals(paidOrders, serverCall("/messageCenter/getListByPayVoucher", "depId", STORE_ID, "coachId", COACH_ID));
    }

    @Test
    public void discountStaysWithinItsBoundsAndTheCountAtLeastOne() {
        signIn();
        // A complex course at 300 per lesson with no product id or period; the totals below imply
        // a starting count of 12 lessons.
        Activity course = details(1, "综合私教", "300", null, null);
        View root = course.getWindow().getDecorView();
        // From 10.0, ten taps of 0.5 reach 5.0, the floor for a course, and the eleventh tap is
        // refused with a toast; at 5.0 the total is 300 × 12 × 0.5 = 1800.
        click(course, R.id.tv_choose_pay_details_icon_cut_discount, 11);
        waitForToast("已是最低折扣");
        assertEquals("5.0", text(root, R.id.tv_choose_pay_details_count_num_discount));
        assertEquals("合计：¥1800.00", text(root, R.id.tv_choose_pay_details_price));
        // Ten taps climb back to 10.0, and the eleventh meets the ceiling toast.
        click(course, R.id.tv_choose_pay_details_icon_add_discount, 11);
        waitForToast("折扣最高为10折");
        assertEquals("10.0", text(root, R.id.tv_choose_pay_details_count_num_discount));
        // Eleven taps take the count from 12 down to 1, and the twelfth is refused, leaving 300 ×
        // 1 at full price.
        click(course, R.id.tv_choose_pay_details_icon_cut, 12);
        waitForToast("最少购买1节");
        assertEquals("1", text(root, R.id.tv_choose_pay_details_count_num));
        assertEquals("合计：¥300.00", text(root, R.id.tv_choose_pay_details_price));

        // A card goes lower than a course: eighteen taps take 10.0 down to 1.0, and only the
        // nineteenth is refused.
        Activity card = details(0, "月卡", "599", "M101", null);
        click(card, R.id.tv_choose_pay_details_icon_cut_discount, 19);
        assertEquals("1.0", text(card.getWindow().getDecorView(), R.id.tv_choose_pay_details_count_num_discount));
        waitForToast("已是最低折扣");
    }

    @Test
    public void onePriceMustBeFilledAtMostTheOriginalAndNotTooLow() throws Exception {
        signIn();
        List<String> pushes = sentForms(AppConfig.getInstance().payMemberPromotionPath);
        // An empty period, as the card list passes it; the one-price radio button switches the
        // total to the typed price.
        Activity card = details(0, "季卡", "1599", "M102", "");
        click(card.findViewById(R.id.rb_choose_commodity_pay_detail_a_price));
        // A refused push leaves the typed value in the field, so the next call overwrites it.
        pushAt(card, null, "请填写一口价再重新推单");
        // The floor is 99 and the ceiling is the list price of 1599, so 98 and 1600 each fall just
        // outside.
        pushAt(card, "98", "一口价价格不得低于99元");
        pushAt(card, "1600", "一口价价格不得超过商品原价");
        EditText onePrice = card.findViewById(R.id.tv_choose_pay_details_a_price);
        // The field completes a lone decimal point to "0." as it is typed.
        onePrice.setText(".");
        assertEquals("0.", onePrice.getText().toString());
        // A course at 320 per lesson for 12 lessons costs 3840 in full, so half is 1920 and 1919
        // is just under the 5.0 floor for courses.
        Activity course = details(2, "减脂塑形私教", "320", "C101", "12");
        click(course.findViewById(R.id.rb_choose_commodity_pay_detail_a_price));
        pushAt(course, "1919", "一口价格低于5折,请调整后重试");
        // The refused pushes left nothing in the member's history.
        assertFalse(serverCall("/member/getMemberOrderList", "store", STORE_ID, "member", "3001").contains("待支付"));

        // At exactly half price the push goes through, and it is the only form posted in the whole
        // test.
        pushAt(course, "1920", null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, pushes.size());
        assertTrue(pushes.get(0), pushes.get(0).contains("&receivable=1920.0&"));
    }

    @Test
    public void testPricesOnlyInDebugMode() throws Exception {
        signIn();
        List<String> pushes = sentForms(AppConfig.getInstance().payMemberPromotionPath);
        Activity card = details(0, "季卡", "1599", "M102", "");
        click(card.findViewById(R.id.rb_choose_commodity_pay_detail_a_price));
        // Outside debug mode both extremes are refused like any other out-of-range price.
        pushAt(card, "0.01", "一口价价格不得低于99元");
        pushAt(card, "10086", "一口价价格不得超过商品原价");
        // AppConfig is a shared instance, so the flag is reset in finally to keep it from reaching
        // later tests, even when an assertion fails.
        AppConfig.getInstance().debugMode = true;
        try {
            Activity debug = details(0, "季卡", "1599", "M102", "");
            click(debug.findViewById(R.id.rb_choose_commodity_pay_detail_a_price));
            ((EditText) debug.findViewById(R.id.tv_choose_pay_details_a_price)).setText("10086");
            // In debug mode, typing a price at once shows this toast and sets the total to 0.01,
            // whatever was typed.
            waitForToast("因为测试你才有此特权~");
            assertEquals("合计：¥0.01", text(debug.getWindow().getDecorView(), R.id.tv_choose_pay_details_price));
            click(debug.findViewById(R.id.tv_choose_pay_details_bottom_push));
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppConfig.getInstance().debugMode = false;
        }
        // Only the debug push was posted, since both earlier pushes were refused.
        assertEquals(1, pushes.size());
        assertTrue(pushes.get(0), pushes.get(0).contains("&receivable=0.01&"));
    }

    /** The details screen with the extras that the type, card and course screens put. */
    private static Activity details(int type, String name, String price, String productId, String period) {
        // Passing null for productId or period leaves that extra null, as for the complex course,
        // which has neither.
        return startFrom(new Intent(RuntimeEnvironment.getApplication(), ChooseCommodityPaymentDetailsActivity.class)
                .putExtra("shipTypeFlag", type).putExtra("memberId", "3001").putExtra("member_name", "刘洋")
                .putExtra("member_pic", "").putExtra("member_card_name", name).putExtra("member_card_price", price)
                .putExtra("productId", productId).putExtra("ship_card_type", "2").putExtra("period", period));
    }

    private static void click(Activity activity, int id, int times) {
        // Taps the view that many times in a row; callers count one tap past a bound to trigger
        // its toast.
        for (int i = 0; i < times; i++) click(activity.findViewById(id));
    }

    /** Types the one price (if any), pushes, and waits for the toast (if any). */
    private static void pushAt(Activity activity, String price, String toast) {
        // A null price keeps whatever the field already holds, and a null toast skips the wait for
        // pushes that succeed.
        if (price != null) ((EditText) activity.findViewById(R.id.tv_choose_pay_details_a_price)).setText(price);
        click(activity.findViewById(R.id.tv_choose_pay_details_bottom_push));
        if (toast != null) waitForToast(toast);
    }
}
