/*
 * Checks that the order details open the remark screen for a result and that the remark screen
 * counts the typed characters. It also checks that confirming returns the text with a result code,
 * and that the details then show the remark and send it as the memo in the pushed form. Results
 * are delivered by hand through Robolectric shadows, in the order the system would use.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The order's remark, written on its own screen and handed back to the order details, which
 * push it with a boutique course order.
 */
public class ChooseDetailsRemarkTest extends AppTestBase {

    @Test
    public void remarkGoesBackToTheOrderAndIsPushedWithIt() throws Exception {
        signIn();
        List<String> pushes = sentForms(AppConfig.getInstance().payMemberPromotionPath);
        Activity pay = startFrom(new Intent(RuntimeEnvironment.getApplication(), ChooseCommodityPaymentDetailsActivity.class)
                .putExtra("shipTypeFlag", 2).putExtra("memberId", "3001").putExtra("member_name", "刘洋")
                .putExtra("member_pic", "").putExtra("member_card_name", "增肌力量私教").putExtra("member_card_price", "350")
                .putExtra("productId", "C102").putExtra("period", "16"));
        click(pay.findViewById(R.id.ll_choose_payment_details_remark));
        // The remark screen is started for a result with request code 1, and the same request is
        // used later to deliver its result.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        Activity remark = startFrom(request.intent);
        ((EditText) remark.findViewById(R.id.et_choose_detail_remark)).setText("周末上课");
        // The counter shows typed characters against a 50-character limit: four characters give
        // 4/50.
        assertEquals("4/50", text(remark.getWindow().getDecorView(), R.id.tv_choose_detail_remark_count));
        click(remark.findViewById(R.id.layout_title_btn_right));
        ShadowActivity done = Shadows.shadowOf(remark);
        assertTrue(remark.isFinishing());
        // Confirming finishes the screen with result code 2 rather than RESULT_OK, so the details
        // must accept this code.
        assertEquals(2, done.getResultCode());

        // Feeds the remark screen's result back to the details, as the system does when that
        // screen closes.
        Shadows.shadowOf(pay).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
        assertEquals("周末上课", text(pay.getWindow().getDecorView(), R.id.tv_choose_pay_details_remark_description));
        click(pay.findViewById(R.id.ll_choose_payment_details_remark));
        // Reopening passes the current remark along, so the field starts filled.
        Activity again = startFrom(Shadows.shadowOf(pay).getNextStartedActivityForResult().intent);
        assertEquals("周末上课", ((EditText) again.findViewById(R.id.et_choose_detail_remark)).getText().toString());
        click(again.findViewById(R.id.layout_title_btn_back));
        // The back button closes without a result, so the remark already shown on the details
        // stays.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(again).getResultCode());

        click(pay.findViewById(R.id.tv_choose_pay_details_bottom_push));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The remark is sent as the memo parameter of the pushed form.
        assertTrue(pushes.get(0), pushes.get(0).contains("&memo=周末上课&"));
        assertTrue(serverCall("/member/getMemberOrderList", "store", STORE_ID, "member", "3001")
                .contains("\"productName\":\"增肌力量私教（待支付）\""));
    }
}
