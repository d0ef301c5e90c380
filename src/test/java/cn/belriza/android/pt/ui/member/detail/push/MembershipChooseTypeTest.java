/*
 * Starts the push type screen from the member detail and follows each of its three buttons to the
 * screen it opens, checking the extras passed on. The type screen loads the coach's price
 * asynchronously, and the complex course button needs it. So one test waits for coachPrice, and
 * another makes the price unavailable and expects a refusal. Which course buttons show and act
 * depends on the member_type and surplusdays extras.
 */
package cn.belriza.android.pt.ui.member.detail.push;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;
import cn.belriza.android.pt.ui.member.detail.push.card.MembershipCardChooseCommodityActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * From the member detail, choose what to push: a card, a complex private course at the coach's
 * price, or a boutique course; courses only for a member who may buy them and holds a membership.
 */
public class MembershipChooseTypeTest extends AppTestBase {

    @Test
    public void opensCardProductsAndCoursesForTheMember() {
        signIn();
        // The avatar URL points at the local test server and is checked unchanged among the card
        // list's extras.
        String avatar = "http://127.0.0.1:" + server.port() + "/upload/3001.jpg";
        Activity detail = startFrom(new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class)
                .putExtra("member_detail_member_id", "3001").putExtra("member_detail_member_avatar", avatar)
                .putExtra("member_detail_member_nickname", "刘洋").putExtra("member_detail_is_belong_cur_coach", true));
        // The coin count appears once the detail has loaded the member, and only then is the push
        // button used.
        waitUntil(() -> "金币 1260".equals(text(detail.getWindow().getDecorView(), R.id.amd_title_tv_coin)));
        click(detail.findViewById(R.id.tv_member_detail_order_push));
        MembershipChooseTypeActivity type = (MembershipChooseTypeActivity) startFrom(nextStartedActivity(detail));
        // coachPrice is filled by a server call after the screen starts; clicking before it
        // arrives would give the waiting toast instead.
        waitUntil(() -> type.coachPrice != null);

        click(type.findViewById(R.id.btn_type_member_card));
        Intent cards = nextStartedActivity(type);
        assertEquals(MembershipCardChooseCommodityActivity.class.getName(), cards.getComponent().getClassName());
        // The card list reads the member id under member_Id, unlike the details screen, which
        // reads memberId.
        assertEquals("3001", cards.getStringExtra("member_Id"));
        assertEquals("刘洋", cards.getStringExtra("member_name"));
        assertEquals(avatar, cards.getStringExtra("member_pic"));

        click(type.findViewById(R.id.btn_type_complex_private_education));
        Intent complex = nextStartedActivity(type);
        assertEquals(ChooseCommodityPaymentDetailsActivity.class.getName(), complex.getComponent().getClassName());
        assertEquals(1, complex.getIntExtra("shipTypeFlag", -1));
        // The complex course is priced at the coach's price fetched by the type screen, not at a
        // product's price.
        assertEquals("300", complex.getStringExtra("member_card_price"));
        assertEquals("刘洋", complex.getStringExtra("member_name"));

        click(type.findViewById(R.id.btn_type_products_private_education));
        Intent boutique = nextStartedActivity(type);
        assertEquals(ChooseProductsPrivateEducationActivity.class.getName(), boutique.getComponent().getClassName());
        assertEquals(2, boutique.getIntExtra("shipTypeFlag", -1));
    }

    @Test
    public void coursesNeedAMemberWhoMayBuyThemAndAMembership() {
        signIn();
        // A member_type of 0 hides both course buttons.
        Activity noCourses = typeScreen("3008", 0, "0");
        assertEquals(View.GONE, noCourses.findViewById(R.id.btn_type_complex_private_education).getVisibility());
        assertEquals(View.GONE, noCourses.findViewById(R.id.btn_type_products_private_education).getVisibility());

        // Type 1 shows the buttons, but zero surplus days count as having no membership card, so
        // both buttons refuse and the boutique button starts nothing.
        Activity noCard = typeScreen("3003", 1, "0");
        click(noCard.findViewById(R.id.btn_type_complex_private_education));
        waitForToast("当前会员没有会籍卡，请先推送会籍");
        click(noCard.findViewById(R.id.btn_type_products_private_education));
        assertNull(nextStartedActivity(noCard));
    }

    @Test
    public void complexCoachingWaitsForTheCoachPrice() {
        signIn();
        // With the base URL pointed at port 1 on the loopback address, the coach price request
        // fails and coachPrice stays unset.
        AppConfig.getInstance().baseUrl = "http://127.0.0.1:1";
        Activity type = typeScreen("3001", 1, "200");
        click(type.findViewById(R.id.btn_type_complex_private_education));
        waitForToast("正在获取私教价格，请稍后重试");
        assertNull(nextStartedActivity(type));
    }

    /** The screen as the member detail starts it. */
    private static Activity typeScreen(String memberId, int memberType, String surplusDays) {
        return startFrom(new Intent(RuntimeEnvironment.getApplication(), MembershipChooseTypeActivity.class)
                .putExtra("member_id", memberId).putExtra("member_pic", "").putExtra("member_nickName", "会员")
                .putExtra("surplusdays", surplusDays).putExtra("member_type", memberType));
    }
}
