/*
 * Tests the follow-up record screen: publishing needs at least one chosen tag, and only custom
 * tags can be deleted. open signs in, starts the screen with member id and phone extras, and waits
 * for the add-tag entry as a sign that the tags have loaded. tag climbs from a tag's text to its
 * direct child in the AutoFlowLayout, the view that takes clicks. The publish test reads the
 * server's record list back to check the stored label and content. The tag test adds tags through
 * addTag's dialog and deletes by long-press.
 */
package cn.belriza.android.pt.ui.record;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.library.AutoFlowLayout;

import org.junit.Test;

import java.io.IOException;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static cn.belriza.android.pt.TestViews.dialog;
import static cn.belriza.android.pt.TestViews.find;
import static cn.belriza.android.pt.TestViews.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Writing a follow-up record for a member, with the coach's tags.
 */
public class FollowUpRecordTest extends AppTestBase {

    private FollowUpRecordActivity open() {
        signIn();
        FollowUpRecordActivity screen = start(FollowUpRecordActivity.class, new Intent()
                .putExtra("belriza_track_member_id", "3001").putExtra("belriza_my_home_phone", "13912340001"));
        // Later lookups call tag(), which needs the flow layout already filled, so the add-tag
        // entry is awaited first.
        waitUntil(() -> shows(screen, "+自定义标签"));
        return screen;
    }

    /** The tag's view in the flow layout. */
    private static View tag(FollowUpRecordActivity screen, String name) {
        // Climbs parents until the parent is the flow layout; a text outside that layout would
        // climb past the root and fail with a cast or null error.
        View v = find(screen, name);
        while (!(v.getParent() instanceof AutoFlowLayout)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void publishesTheRecordWithTheChosenTags() throws IOException {
        FollowUpRecordActivity screen = open();
        for (String t : new String[]{"意向强烈", "价格敏感", "预算充足", "暂无需求", "爱好跑步"}) assertTrue(t, shows(screen, t));

        EditText content = screen.findViewById(R.id.et_follow_up_record);
        content.setText("想加课");
        screen.findViewById(R.id.tv_follow_up_record_release).performClick();
        // Content with no chosen tag is refused with a toast, and the screen stays open.
        waitForToast("请根据要求输入跟进记录");
        assertFalse(screen.isFinishing());

        // The stored label is expected as these two names joined by a comma, in this order.
        tag(screen, "意向强烈").performClick();
        tag(screen, "爱好跑步").performClick();
        content.setText("会员下周想加一节拉伸课");
        screen.findViewById(R.id.tv_follow_up_record_release).performClick();
        waitForToast("跟进记录发布成功");
        assertTrue(screen.isFinishing());
        // serverCall yields the raw reply text, so contains checks fragments of the JSON directly.
        String records = serverCall("/followUp/getRecordList", "member", "3001");
        assertTrue(records, records.contains("\"recordlabel\":\"意向强烈,爱好跑步\""));
        assertTrue(records, records.contains("会员下周想加一节拉伸课"));
    }

    @Test
    public void addsAndDeletesOnlyCustomTags() {
        FollowUpRecordActivity screen = open();
        // A name equal to an existing tag is refused before anything is added.
        addTag(screen, "意向强烈");
        waitForToast("该标签已存在");
        addTag(screen, "喜欢游泳");
        waitForToast("添加成功");
        waitUntil(() -> shows(screen, "喜欢游泳"));

        // Long-pressing a preset tag is refused; only custom tags reach the confirm dialog.
        tag(screen, "价格敏感").performLongClick();
        waitForToast("非自定义标签不可删除");

        tag(screen, "爱好跑步").performLongClick();
        dialog().findViewById(R.id.layout_dialog_nor_btn_right).performClick();
        waitForToast("删除成功");
        // The tag added earlier must survive the deletion of another one.
        waitUntil(() -> !shows(screen, "爱好跑步") && shows(screen, "喜欢游泳"));
    }

    private static void addTag(FollowUpRecordActivity screen, String name) {
        tag(screen, "+自定义标签").performClick();
        // The input field is the root's last child, so it is found by position.
        ViewGroup input = dialog().findViewById(R.id.layout_dialog_nor_view_root);
        ((EditText) input.getChildAt(input.getChildCount() - 1)).setText(name);
        dialog().findViewById(R.id.layout_dialog_nor_btn_right).performClick();
    }
}
