/*
 * One Robolectric test builds HtmlActivity straight from an intent carrying the URL and zoom
 * extras, then checks the web view's settings and drives its WebChromeClient by hand. The title
 * and geolocation callbacks are called on the client that the shadow records, because
 * Robolectric's WebView loads no real page and fires none of them itself.
 */
package cn.belriza.android.pt.ui.web;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The web page loads the given address with scripts on, takes the page's title, grants
 * geolocation, goes back in the page with the arrow and closes with the close button.
 */
public class HtmlPageTest extends AppTestBase {

    @Test
    public void loadsTheAddressAndClosesOnClose() {
        String url = AppConfig.getInstance().ruleHtmlUrl;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("belriza_coach.web_url", url).putExtra("belriza_coach.support_zoom", true);
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.ah_web_view);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getBuiltInZoomControls());

        WebChromeClient chrome = shadow.getWebChromeClient();
        chrome.onReceivedTitle(web, "服务委托协议");
        assertEquals("服务委托协议", text(page.getWindow().getDecorView(), R.id.layout_title_tv_title));
        AtomicBoolean allowed = new AtomicBoolean();
        // The lambda plays GeolocationPermissions.Callback and records the allow argument the
        // client passes to it.
        chrome.onGeolocationPermissionsShowPrompt("http://rules.example", (origin, allow, retain) -> allowed.set(allow));
        assertTrue(allowed.get());

        // setCanGoBack(true) sends the back arrow down the in-page history path, so exactly one
        // goBack call is expected rather than a finish.
        shadow.setCanGoBack(true);
        page.findViewById(R.id.layout_title_btn_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        page.findViewById(R.id.layout_title_btn_close).performClick();
        assertTrue(page.isFinishing());
    }
}
