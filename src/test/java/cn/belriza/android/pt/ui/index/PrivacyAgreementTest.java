/*
 * Both tests build the agreement activity, take the dialog it shows, and tap one of its two
 * buttons through answer. They then check the stored flag and the activity's result code. Agree
 * stores true and returns RESULT_OK. Disagree overwrites a stored true with false, so the key
 * stays present, and returns RESULT_CANCELED.
 */
package cn.belriza.android.pt.ui.index;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzSpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agreement dialog stores the user's answer and hands it back to the launcher as the result.
 */
public class PrivacyAgreementTest extends AppTestBase {

    /**
     * The preferences key the answer is stored under; RouterTest sets the same key to skip the
     * agreement.
     */
    private static final String AGREED = "demo.sp_privacy_agreement_update_201912";

    @Test
    public void agreeStoresTheFlagAndReturnsOk() {
        GzPrivacyAgreementUpdateActivity screen = answer(R.id.layout_dialog_privacy_agreement_update_btn_agree);
        assertTrue(GzSpUtil.instance().bool(AGREED));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void disagreeStoresItAndReturnsCanceled() {
        // Stored as true first, so the check below shows that disagree writes false rather than
        // leaving the key alone.
        GzSpUtil.instance().putBoolean(AGREED, true);
        GzPrivacyAgreementUpdateActivity screen = answer(R.id.layout_dialog_privacy_agreement_update_btn_disagree);
        assertFalse(GzSpUtil.instance().bool(AGREED));
        // contains shows the key was written, not merely absent.
        assertTrue(GzSpUtil.instance().sp().contains(AGREED));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /** Opens the agreement, checks that only a button closes it, taps the button. */
    private static GzPrivacyAgreementUpdateActivity answer(int button) {
        GzPrivacyAgreementUpdateActivity screen = Robolectric.buildActivity(GzPrivacyAgreementUpdateActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A back press on the dialog leaves it showing, so the dialog closes only through one of
        // its buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // One tap both dismisses the dialog and finishes the activity.
        tap(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        return screen;
    }
}
