/*
 * One Robolectric test starts the privacy-agreement update screen, takes the dialog it shows and
 * finds the first ClickableSpan in the dialog's notice text. Clicking that span must start an
 * activity while the dialog stays up. The test then builds GzHtmlActivity from that intent and
 * checks the title it shows and the URL its web view loaded.
 */
package cn.belriza.android.pt.ui.web;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.index.GzPrivacyAgreementUpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The link in the privacy agreement opens the agreement's web page under its title.
 */
public class WebPageTest extends AppTestBase {

    @Test
    public void theAgreementLinkOpensTheAgreementPage() {
        GzPrivacyAgreementUpdateActivity agreement = Robolectric.buildActivity(GzPrivacyAgreementUpdateActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView notice = dialog.findViewById(R.id.layout_dialog_privacy_agreement_update_tv_touser);
        Spanned text = (Spanned) notice.getText();
        // Only the first clickable span is taken, so the assertion below pins it to the agreement
        // link's text.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《示例站教练用户协议及隐私政策》",
                text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());

        link.onClick(notice);
        Intent page = nextStartedActivity(agreement);
        assertTrue(dialog.isShowing());
        GzHtmlActivity html = Robolectric.buildActivity(GzHtmlActivity.class, page).setup().get();
        assertEquals("用户协议及隐私政策", text(html.getWindow().getDecorView(), R.id.layout_title_tv_title));
        assertEquals("http://static.example/h5/protocol/service.html/service.html",
                shadowOf(html.mWebView).getLastLoadedUrl());
    }
}
