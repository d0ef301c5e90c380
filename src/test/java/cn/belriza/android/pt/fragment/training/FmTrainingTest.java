/*
 * The training fragment is hosted in a bare activity. One test checks that clicking the title
 * opens the date picker, and that a picked date fed back as the result shows in the title and in a
 * toast. The other records the forms sent to the per-member expenditure path and checks that "back
 * to this week" asks for today's date.
 */
package cn.belriza.android.pt.fragment.training;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static cn.belriza.android.pt.TestViews.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The old training tab (shown as a pager page).
 */
public class FmTrainingTest extends AppTestBase {

    @Test
    public void titlePicksADateThatTheTitleThenShows() {
        signIn();
        FragmentActivity screen = host(new FmTraining(), new Intent());
        assertTrue(shows(screen, "训练日历"));
        assertTrue(shows(screen, "回到本周"));

        screen.findViewById(R.id.layout_title_tv_title).performClick();
        Intent pick = nextStartedActivity(screen);
        assertEquals(CustomDateTrainingActivity.class.getName(), pick.getComponent().getClassName());
        // Result code 3001 with "selectDate" matches what the picker returns; the date is
        // unpadded, e.g. "2024-5-20" rather than "2024-05-20".
        Shadows.shadowOf(screen).receiveResult(pick, 3001, new Intent().putExtra("selectDate", "2024-5-20"));
        assertEquals("2024-5-20", text(screen.getWindow().getDecorView(), R.id.layout_title_tv_title));
        waitForToast("2024-5-20");
    }

    @Test
    public void backToThisWeekAsksForToday() {
        signIn();
        // The recorder is set up before the fragment is hosted so that it collects the requests
        // made after that point.
        List<String> asked = sentForms(AppConfig.getInstance().coachExpendByMemberPath);
        FragmentActivity screen = host(new FmTraining(), new Intent());
        screen.findViewById(R.id.layout_title_btn_right).performClick();
        waitUntil(() -> !asked.isEmpty());
        // This date is zero-padded, e.g. "2024-05-06", and uses the device's default time zone;
        // the request must carry it as "datetime=".
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertTrue(asked.get(0), asked.get(0).contains("datetime=" + today));
    }
}
