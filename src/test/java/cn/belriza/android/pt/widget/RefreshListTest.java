package cn.belriza.android.pt.widget;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;
import cn.belriza.android.pt.widget.refresh.GzPullToRefresh;
import cn.belriza.android.pt.widget.x_rv.XRecyclerView;
import im.unicolas.trollbadgeview.tablayout.TabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the app's refreshing lists, as its screens use them: pages of 15, where a shorter page ends
 * load-more; a pull-down refresh and a load-more each end their own indicator when the reply is in.
 */
public class RefreshListTest extends AppTestBase {

    @Test
    public void storeMembersPageUntilAShortPageAndEachLoadEndsItsOwnIndicator() {
        Activity main = openMain();
        main.findViewById(R.id.am_btm_btn_member).performClick();
        ((TabLayout) main.findViewById(R.id.fm_home_member_tab_layout)).getTabAt(1).getTabView().performClick();
        XRecyclerView list = main.findViewById(R.id.fl_shop_member_home).findViewById(R.id.rv_home_my_member);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        settle();
        assertFalse(shows(list, "正在刷新..."));

        // 20 members: a full page, then a short one
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        settle();
        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(shows(list, "没有更多了"));
        assertFalse(shows(list, "正在加载…"));

        list.scrollToPosition(0);
        settle();
        drag(list, 0.02f, 0.98f);
        assertTrue(shows(list, "正在刷新..."));
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        settle();
        assertFalse(shows(list, "正在刷新..."));
        assertFalse(shows(list, "没有更多了"));
    }

    @Test
    public void theMinePagesPullRefreshEndsWithItsReply() {
        Activity main = openMain();
        main.findViewById(R.id.am_btm_btn_mine).performClick();
        GzPullToRefresh refresh = main.findViewById(R.id.layout_fm_mine_refresh_layout);
        View content = refresh.getChildAt(refresh.getChildCount() - 1);
        waitUntil(() -> content.getTranslationY() == 0);

        drag(refresh, 0.1f, 0.9f);
        assertTrue(content.getTranslationY() > 0);
        waitUntil(() -> content.getTranslationY() == 0);
    }

    private Activity openMain() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Swipes the list up until it shows its end. */
    private static void scrollToEnd(XRecyclerView list) {
        for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
            drag(list, 0.9f, 0.1f);
            settle();
        }
    }

    /** Lets animations and scrolls run their course. */
    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** A finger moving down (or up) the view from one fraction of its height to another, then lifted. */
    private static void drag(View view, float from, float to) {
        float x = view.getWidth() / 2f;
        float y0 = view.getHeight() * from;
        float y1 = view.getHeight() * to;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y1, 0));
    }
}
