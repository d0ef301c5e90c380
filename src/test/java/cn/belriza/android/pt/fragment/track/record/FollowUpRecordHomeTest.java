/*
 * open() signs in and shows the member home on tab 3 with member 3001 and a phone. It waits until
 * another coach's record is listed, because the records load from the server. The deletion test
 * long-presses rows through deleteRow and expects a refusal toast for the other coach's record and
 * a success toast for the signed-in coach's own record. The second test checks that the add button
 * opens the editor with the member's id and phone. It also checks that the call button only asks
 * for CALL_PHONE until that permission is granted, and dials after that.
 */
package cn.belriza.android.pt.fragment.track.record;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.fragment.track.TrackHomeActivity;
import cn.belriza.android.pt.ui.record.FollowUpRecordActivity;

import static cn.belriza.android.pt.TestViews.dialog;
import static cn.belriza.android.pt.TestViews.start;
import static cn.belriza.android.pt.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The follow-up tab of the member home: the member's records, deleting one's own, adding one,
 * calling the member.
 */
public class FollowUpRecordHomeTest extends AppTestBase {

    /**
     * MINE is the record the signed-in coach may delete and OTHERS the one it may not; both texts
     * must match what the server returns for member 3001.
     */
    private static final String MINE = "会员计划下月续私教课，想加入体态矫正的内容。";
    private static final String OTHERS = "电话回访，会员对上次团课的体验很满意。";

    private TrackHomeActivity open() {
        signIn();
        TrackHomeActivity screen = start(TrackHomeActivity.class, new Intent()
                .putExtra("belriza_track_member_id", "3001")
                .putExtra("belriza_my_home_phone", "13912340001")
                .putExtra("belriza_my_home_mode", 3));
        // OTHERS being shown marks the list as loaded, so the tests can check MINE right away
        // without a second wait.
        waitUntil(() -> shows(screen, OTHERS));
        return screen;
    }

    /** Long-presses the row showing text and confirms the dialog that follows. */
    private static void deleteRow(TrackHomeActivity screen, String text) {
        View row = find(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        assertEquals("是否删除该条跟进记录", text(dialog(), R.id.layout_dialog_nor_tv_message));
        dialog().findViewById(R.id.layout_dialog_nor_btn_right).performClick();
    }

    @Test
    public void listsTheRecordsWithTheirTagsAndDeletesOnlyOnesOwn() {
        TrackHomeActivity screen = open();
        assertTrue(shows(screen, MINE));
        assertTrue(shows(screen, "意向强烈"));
        assertTrue(shows(screen, "预算充足"));

        deleteRow(screen, OTHERS);
        // A refused delete still shows a confirm dialog first; afterwards the record stays in the
        // list.
        waitForToast("删除失败只能删除自己的跟进记录");
        assertTrue(shows(screen, OTHERS));

        deleteRow(screen, MINE);
        waitForToast("删除成功");
        // The list reloads from the server after a delete, so the row's removal must be waited
        // for.
        waitUntil(() -> !shows(screen, MINE));
        assertTrue(shows(screen, OTHERS));
    }

    @Test
    public void addOpensTheEditorAndCallDialsOnceAllowed() {
        TrackHomeActivity screen = open();
        screen.findViewById(R.id.tv_follow_up_home).performClick();
        Intent add = nextStartedActivity(screen);
        assertEquals(FollowUpRecordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("3001", add.getStringExtra("belriza_track_member_id"));
        assertEquals("13912340001", add.getStringExtra("belriza_my_home_phone"));

        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_follow_up_call).performClick();
        // Without the permission, the first press only requests CALL_PHONE and starts no call.
        assertEquals(Manifest.permission.CALL_PHONE, Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        nextStartedActivity(screen); // the system's permission request, if it is recorded

        // Granting the permission on the application's shadow lets the second press dial straight
        // away.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_follow_up_call).performClick();
        Intent call = nextStartedActivity(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340001", call.getDataString());
    }
}
