/*
 * Shows a web page whose title and URL arrive as the intent extras "adsTitle" and "adsUrl", under
 * a title bar with a back button and a progress bar. onCreate picks a full-screen or normal layout
 * and binds the views. initWebView then configures the settings and both clients, and loadAd sets
 * the title and loads the URL, but only when it has an http or https scheme. The chrome client
 * drives the progress bar and grants geolocation only to the origin of adsUrl. The back key walks
 * the page history first, and onStop tears down and destroys the WebView once the activity is
 * finishing.
 */
package cn.belriza.android.pt.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.ActsUtils;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.SysUtils;

/**
 * 网页界面
 */
public class GzHtmlActivity extends BaseWebActivity {
    private static final String TAG = "HtmlActivity";

    @BindView(R.id.layout_title_btn_back_img)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ah_progress_view)
    ProgressBar ahProgressView;
    /**
     * Set to null in onStop once the activity is finishing, so it is not used again after that
     * point.
     */
    @BindView(R.id.ah_web_view)
    public WebView mWebView;

    protected String adsTitle;
    /**
     * May get a userId query appended in onCreate, and is also the reference origin that
     * isAdOrigin compares against.
     */
    protected String adsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SysUtils.keepFontSize(this);
        // Registered here and removed again in onStop when the activity is finishing; the two
        // calls form a pair.
        ActsUtils.instance().attachAct2List(this);

        Intent mIntent = getIntent();
        adsTitle = mIntent.getStringExtra("adsTitle");
        adsUrl = mIntent.getStringExtra("adsUrl");

        boolean isBodyCom;
        if (TextUtils.isEmpty(adsTitle) || !adsTitle.equals("2017健身账单")) {
            isBodyCom = false;
        } else {
            String userId = GzSpUtil.instance().userId();

            isBodyCom = true;

            adsTitle = "";
            adsUrl = adsUrl + (TextUtils.isEmpty(userId) ? "" : "?userId=" + userId);
        }

        boolean adsIsNeedFullScreen;
        if (isBodyCom) {
            adsIsNeedFullScreen = true;
        } else {
            // Outside the special title case, the caller chooses full screen; a missing extra
            // means the normal layout.
            adsIsNeedFullScreen = mIntent.getBooleanExtra("adsIsNeedFullScreen", false);
        }
        if (adsIsNeedFullScreen) {
            // 全屏显示
            setContentView(R.layout.activity_html_fullscreen);
            // Binding must follow setContentView in both branches, because the views are looked up
            // in the layout that was just set.
            ButterKnife.bind(this);
            // 设置透明状态栏
            StatusBarUtil.transparentStatusBar(this);
            // 设置标题栏距离状态栏的间距高度
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutTitleRoot.getLayoutParams();
            // Moves the title bar down by the status bar height so it is not drawn under the
            // transparent status bar.
            mlp.topMargin = StatusBarUtil.getStatusBarHeight(this);
            layoutTitleRoot.setLayoutParams(mlp);

            // 设置标题栏背景
            layoutTitleRoot.setBackgroundColor(Color.TRANSPARENT);
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        } else {
            // 不是全屏显示
            setContentView(R.layout.activity_html);
            ButterKnife.bind(this);
            // 设置透明状态栏
            StatusBarUtil.setStatusBarDarkFont$Transparent(this);

            layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        // 标题栏
        layoutTitleBtnBack.setOnClickListener(v -> { onBackClick(v); });

        // 加载广告
        initWebView();
    }

    /**
     * Closes the activity at once, whereas the hardware back key in onKeyDown first steps back
     * through the page history.
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 准备加载广告
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        GzLog.e(TAG, "init: \n" +
                "广告标题 " + adsTitle + "\n" +
                "广告地址 " + adsUrl);

        WebSettings webSettings = mWebView.getSettings();
        // 是否支持页面缩放
        webSettings.setSupportZoom(true);
        // Together with the wide viewport, this scales the page so its full width fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 不跟随系统设置
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load HTTP subresources; the setting exists only from API 21, hence
            // the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        enableWebStorage(webSettings);
        disableMultipleWindows(webSettings);

        // Both clients are attached before loadAd, so progress and navigation callbacks already
        // apply to the first load.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);

        GzLog.e(TAG, "init: 网页 创建 初始化\n");

        // Passes the fields as onCreate left them, so the special case's cleared title and
        // extended URL are used.
        loadAd(adsTitle, adsUrl);
    }

    /**
     * 加载广告
     *
     * @param adsTitle
     * @param adsUrl
     */
    private void loadAd(String adsTitle, String adsUrl) {
        // 设置标题
        layoutTitleTvTitle.setText(TextUtils.isEmpty(adsTitle) ? "" : adsTitle);

        // 加载网页
        if (!TextUtils.isEmpty(adsUrl) && isWebUrl(adsUrl)) {
            // Any other scheme, or an empty URL, leaves the WebView blank while the title is still
            // shown.
            mWebView.loadUrl(adsUrl);
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private boolean isAdOrigin(String origin) {
        // With no origin or no page URL there is nothing to match, so the permission is denied.
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(adsUrl)) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        Uri adsUri = Uri.parse(adsUrl);
        return originUri.getScheme() != null && originUri.getScheme().equalsIgnoreCase(adsUri.getScheme())
                && originUri.getHost() != null && originUri.getHost().equalsIgnoreCase(adsUri.getHost())
                && originUri.getPort() == adsUri.getPort();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GzLog.e(TAG, "onResume: 网页 恢复\n");
    }

    @Override
    protected void onStop() {
        super.onStop();
        GzLog.e(TAG, "onStop: 网页 停止\n");
        // Teardown runs only when the activity is really ending; a stop caused by moving to the
        // background keeps the page alive.
        if (this.isFinishing() || isDestroyed()) {
            ActsUtils.instance().removeAct4List(this);
            if (mWebView != null) {
                // 清除缓存
                mWebView.clearCache(true);
                // 清除历史记录
                mWebView.clearHistory();
                // 从父控件中移除mWebView
                ((ViewGroup) (mWebView.getParent())).removeView(mWebView);
                // After detaching, the view is blanked and stopped and its clients are removed, so
                // no callback touches the activity's views before destroy runs.
                mWebView.loadUrl("about:blank");
                mWebView.stopLoading();
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                // 销毁mWebView
                mWebView.destroy();
                mWebView = null;
            }
        }
    }

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            GzLog.d(TAG, "onProgressChanged: 网页进度\n" + newProgress);
            // At 100 the bar is hidden; any lower value shows it again and updates it, so a new
            // navigation brings it back.
            if (newProgress == 100) {
                ahProgressView.setVisibility(View.GONE);
            } else {
                if (ahProgressView.getVisibility() != View.VISIBLE) {
                    ahProgressView.setVisibility(View.VISIBLE);
                }
                ahProgressView.setProgress(newProgress);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Hands the current WebView back through the transport, so a request for a new window
            // loads in this same view; returning true reports that the window was provided.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Geolocation is granted only to the origin of adsUrl, and retain is false, so the
            // choice is not remembered between requests.
            callback.invoke(origin, isAdOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself.
            if (url == null) {
                return false;
            }
            GzLog.e(TAG, "shouldOverrideUrlLoading: 访问url\n" + url);

            // 处理http和https开头的url
            if (url.startsWith("http://") && url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the page history while there is any; with none left, the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 不支持多窗口，允许JS自动打开窗口
     *
     * @param webSettings
     */
    private void disableMultipleWindows(WebSettings webSettings) {
        // With multiple windows off, JavaScript may still call window.open without asking the
        // user.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 支持JS存储
     *
     * @param webSettings
     */
    private void enableWebStorage(WebSettings webSettings) {
        // DOM storage, the web database and the app cache are all on, with the app cache stored in
        // the app's own cache directory.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
    }
}
