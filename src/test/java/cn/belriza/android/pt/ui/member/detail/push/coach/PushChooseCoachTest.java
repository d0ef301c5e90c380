/*
 * Signs in and overrides the stored user id and post so that the app acts as a non-coach employee.
 * It then opens the member detail's trial lesson button and lands on the coach chooser. The tests
 * push with and without a chosen coach, push a second trial for a member who already had one, and
 * call load-more to check that no coach repeats. Success is read from the toast and the finished
 * chooser, and from the member's order history on the server.
 */
package cn.belriza.android.pt.ui.member.detail.push.coach;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A store employee who is no coach (post "0") pushes a trial lesson to a following member
 * with a coach of the store chosen from a list.
 */
public class PushChooseCoachTest extends AppTestBase {

    @Test
    public void pushesATrialLessonWithTheChosenCoach() throws Exception {
        Activity coaches = chooser("3003");
        View root = coaches.getWindow().getDecorView();
        assertNull(findText(root, "陈静"));   // not a coach
        // Pushing with no coach selected is refused with a toast.
        click(coaches.findViewById(R.id.btn_push_coach));
        waitForToast("请选择一个教练");

        click(row(root, "李娜"));
        click(coaches.findViewById(R.id.btn_push_coach));
        waitForToast("私教体验课推送成功");
        // After success the chooser closes, and the history shows the trial lesson with the chosen
        // coach's name.
        assertTrue(coaches.isFinishing());
        String history = serverCall("/member/getMemberOrderList", "store", STORE_ID, "member", "3003");
        assertTrue(history.contains("\"productName\":\"私教体验课\""));
        assertTrue(history.contains("\"coachName\":\"李娜\""));
    }

    @Test
    public void aSecondTrialLessonIsRefused() {
        Activity coaches = chooser("3016");
        click(row(coaches.getWindow().getDecorView(), "王磊"));
        click(coaches.findViewById(R.id.btn_push_coach));
        // Member 3016 already has a trial lesson on the server, so the push is refused and the
        // chooser stays open.
        waitForToast("该会员已推送过私教体验课");
        assertFalse(coaches.isFinishing());
    }

    @Test
    public void loadMoreRepeatsNoCoach() throws InterruptedException {
        PushChooseCoachActivity coaches = (PushChooseCoachActivity) chooser("3003");
        RecyclerView list = coaches.findViewById(R.id.rv_push_choose_coach);
        int rows = list.getAdapter().getItemCount();
        // As in the card list, load-more is called directly and must not repeat coaches already
        // shown.
        coaches.onLoadMore();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** Signed in as the store's non-coach employee, opens the coach list from the member's detail. */
    private Activity chooser(String memberId) {
        signIn();
        // Overwrites what signIn stored, so the app sees user 2004 with post 0 from here on;
        // commit writes the values synchronously, before the detail starts.
        GzSpUtil.instance().edit().putString("belriza_coach_sp_user_id", "2004")
                .putString("belriza_coach_sp_coach_post", "0").commit();
        Activity detail = startFrom(new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class)
                .putExtra("member_detail_member_id", memberId).putExtra("member_detail_member_avatar", "")
                .putExtra("member_detail_member_nickname", "会员").putExtra("member_detail_is_belong_cur_coach", true));
        // This detail button opens the coach chooser, as asserted below.
        click(detail.findViewById(R.id.tv_member_detail_btn_order_fresh_clz));
        Intent next = nextStartedActivity(detail);
        assertEquals(PushChooseCoachActivity.class.getName(), next.getComponent().getClassName());
        Activity coaches = startFrom(next);
        // The list loads after the screen starts, so waiting for one coach's name makes sure rows
        // exist before any tap.
        waitUntil(() -> findText(coaches.getWindow().getDecorView(), "王磊") != null);
        return coaches;
    }
}
