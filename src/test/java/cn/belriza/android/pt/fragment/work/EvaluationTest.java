/*
 * The test signs in, opens the main activity, and switches the workbench to the evaluation page
 * through the "待评价" label's parent. It then finds that child fragment's view and waits for a
 * member's row. It checks that a member whose lesson was already rated is not listed, reads the
 * button label, and expects a reminder toast after the button is clicked.
 */
package cn.belriza.android.pt.fragment.work;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The workbench's "evaluation" list of cleaned lessons not rated yet, where the coach reminds a member to rate.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class EvaluationTest extends AppTestBase {

    @Test
    public void remindingAMemberToRate() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) findText(main.getWindow().getDecorView(), "待评价").getParent()).performClick();
        // The workbench must be the main activity's first fragment for this cast to hold.
        WorkHome bench = (WorkHome) main.getSupportFragmentManager().getFragments().get(0);
        View list = bench.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FmEvaluationWorkHome).findFirst().get().getView();
        waitUntil(() -> row(list, "宋佳") != null);
        // 陈晓雯's lesson is rated already, so that member must have no row here.
        assertNull("a rated lesson is not offered", row(list, "陈晓雯"));
        assertEquals("提醒评价", text(row(list, "宋佳"), R.id.tv_fm_work_rv_item_btn_text));

        row(list, "宋佳").findViewById(R.id.tv_fm_work_rv_item_btn_text).performClick();
        waitForToast("已提醒会员评价");
    }
}
