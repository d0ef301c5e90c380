/*
 * Follows a face photo from the member detail's face button to the detail's updated face tip. The
 * path goes through an intermediate screen that starts the capture screen for a result, then to
 * the upload and to the broadcast that carries the uploaded URL. Activities are built with
 * Robolectric and results are delivered by hand through shadows. So the order is: start the
 * intermediate screen, take the photo, hand its result back, then read the broadcast. The test
 * downloads the URL and compares its bytes with the local file, then reopens the detail to see its
 * face tip change.
 */
package cn.belriza.android.pt.ui.member.face;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.member.detail.MemberDetailActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A face photo taken from the member's detail is uploaded and comes back to the detail. */
public class MemberFaceTest extends AppTestBase {

    @Test
    public void theFacePhotoComesBackToTheDetail() throws Exception {
        signIn();
        MemberDetailActivity detail = openDetail();
        detail.findViewById(R.id.amd_title_btn_face).performClick();
        Intent face = nextStartedActivity(detail);
        assertEquals(MemberFaceMiddleWare.class.getName(), face.getComponent().getClassName());
        assertEquals("3001", face.getStringExtra("member_face_member_id"));
        // The detail passes mode 0 for this path.
        assertEquals(0, face.getIntExtra("member_face_mode", -1));

        // setup runs the intermediate screen's lifecycle, and during it that screen starts the
        // capture screen for a result.
        MemberFaceMiddleWare middle = Robolectric.buildActivity(MemberFaceMiddleWare.class, face).setup().get();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(middle).getNextStartedActivityForResult();
        assertEquals(MemberFaceProcessActivity.class.getName(), camera.intent.getComponent().getClassName());
        MemberFaceProcessActivity process = Robolectric.buildActivity(MemberFaceProcessActivity.class, camera.intent)
                .setup().get();
        // Tapping the button labelled 拍照 (take photo) takes the photo and finishes the capture
        // screen.
        button(process.findViewById(R.id.amfp_wechat_camera), "拍照").performClick();
        waitUntil(process::isFinishing);
        ShadowActivity shadowProcess = Shadows.shadowOf(process);
        // The capture screen reports with result code 501 and the photo's local file path.
        assertEquals(501, shadowProcess.getResultCode());
        String photo = shadowProcess.getResultIntent().getStringExtra("camera_face_local_file_path");

        // Handing the result back makes the intermediate screen upload the file and finish when
        // done.
        Shadows.shadowOf(middle).receiveResult(camera.intent, 501, shadowProcess.getResultIntent());
        waitUntil(middle::isFinishing);
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast the app sent is taken as the face update.
        Intent update = sent.get(sent.size() - 1);
        assertEquals("member_face_update", update.getAction());
        String url = update.getStringExtra("member_face_updated_path");
        // The uploaded URL lies under the server's upload path.
        assertTrue(url, url.startsWith(AppConfig.getInstance().baseUrl + "/upload/"));
        try (InputStream in = new URL(url).openStream()) {
            // The served file matches the local photo byte for byte.
            assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), in.readAllBytes());
        }

        MemberDetailActivity again = openDetail();
        // A freshly opened detail shows 更换人脸 (change face) once the member has a face photo.
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.amd_title_tv_face_tip).equals("更换人脸"));
    }

    private MemberDetailActivity openDetail() {
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class)
                        .putExtra("member_detail_member_id", "3001")
                        .putExtra("member_detail_is_belong_cur_coach", true)).setup().get();
        // The coin text shows once the detail has loaded the member.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.amd_title_tv_coin).equals("金币 1260"));
        return detail;
    }

    /** The camera stand-in's button with that label. */
    private static View button(View camera, String text) {
        // The view passed must be a ViewGroup, and only its direct children are checked.
        android.view.ViewGroup group = (android.view.ViewGroup) camera;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.TextView && text.equals(((android.widget.TextView) child).getText().toString())) return child;
        }
        // When no child matches, the test fails with the label in the message.
        throw new AssertionError("no " + text);
    }
}
