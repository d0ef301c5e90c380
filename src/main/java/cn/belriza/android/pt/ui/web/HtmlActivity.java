/*
 * Shows one web page in a `WebView` under a title bar whose text follows the page title. The URL
 * and a zoom flag come from intent extras. `onCreate` binds the views, reads those extras and
 * calls `initWebView`, which sets up the view, attaches the two clients below and loads the URL.
 * The clients update the progress bar and title and answer geolocation prompts by comparing the
 * asking origin with the starting URL. When the activity stops while finishing, `onStop` tears the
 * `WebView` down and nulls it.
 */
package cn.belriza.android.pt.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.SysUtils;

public class HtmlActivity extends BaseWebActivity {
	@BindView(R.id.layout_title_btn_back)
	ImageView     layoutTitleBtnBack;
	@BindView(R.id.layout_title_tv_title)
	TextView      layoutTitleTvTitle;
	@BindView(R.id.layout_title_btn_close)
	ImageView     layoutTitleBtnClose;
	@BindView(R.id.layout_title_root)
	FrameLayout   layoutTitleRoot;
	@BindView(R.id.ah_progress_view)
	ProgressBar   ahProgressView;
	@BindView(R.id.ah_web_view)
	WebView       mWebView;
	/**
	 * Read once from the `belriza_coach.web_url` extra; it may be null or empty.
	 */
	protected String url;
	/**
	 * Controls only the built-in zoom controls; pinch-zoom support itself is always turned on in
	 * `initWebView`.
	 */
	private   boolean supportZoom=false;

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Returning false lets the `WebView` load the request itself.
			if(url==null) return false;
			GzLog.e("HtmlActivity","shouldOverrideUrlLoading: 访问url\n"+url);
			if(url.startsWith("http://") && url.startsWith("https://")) {
				view.loadUrl(url);
				return true;
			}
			return false;
		}
	};

	WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			super.onReceivedIcon(view, icon);
		}

		@Override
		public void onGeolocationPermissionsHidePrompt() {
			super.onGeolocationPermissionsHidePrompt();
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Geolocation is allowed only for the origin of the starting URL; the `false` argument
			// asks that the answer not be remembered.
			callback.invoke(origin, isStartOrigin(origin), false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// Hands back the current view as the new window, so a page's request for another
			// window is served in this same view.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(view);
			resultMsg.sendToTarget();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			GzLog.d("HtmlActivity","onProgressChanged: 网页进度\n"+newProgress);
			// At 100 the bar is hidden. Any lower value shows it again and updates its progress.
			if(newProgress == 100) {
				ahProgressView.setVisibility(View.GONE);
			} else {
				if(ahProgressView.getVisibility() != View.VISIBLE) {
					ahProgressView.setVisibility(View.VISIBLE);
				}
				ahProgressView.setProgress(newProgress);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if(!TextUtils.isEmpty(title)) {
				layoutTitleTvTitle.setText(title);
			} else {
				// An empty page title falls back to the URL, and to fixed placeholder text when no
				// URL was given.
				layoutTitleTvTitle.setText(TextUtils
												   .isEmpty(url) ? "页面不见了"
																 : url);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before `bind` so the bound views can be found in it.
		setContentView(R.layout.activity_html);
		ButterKnife.bind(this);
		StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot,
				loadColor(R.color.home_color_bottom_black), false);
		layoutTitleTvTitle.setTextColor(loadColor(R.color.color_white));
		layoutTitleRoot.setBackgroundColor(getResources().getColor(R.color.home_color_bottom_black));
		layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
		SysUtils.keepFontSize(this);
		Intent intent = getIntent();
		url = intent.getStringExtra("belriza_coach.web_url");
		// Missing extras default to false here; the URL itself is logged even when null.
		supportZoom = intent.getBooleanExtra("belriza_coach.support_zoom", false);
		GzLog.e("HtmlActivity","准备加载url: "+url);
		layoutTitleBtnClose.setOnClickListener(this::onCloseClicked);
		layoutTitleBtnBack.setOnClickListener(this::onBackClicked);
		ActsUtils.instance().attachAct2List(this);
		// Called last because it reads `url` and `supportZoom`, which are set above.
		initWebView();
	}

	private boolean isStartOrigin(String origin) {
		if(TextUtils.isEmpty(url) || TextUtils.isEmpty(origin)) return false;
		Uri start = Uri.parse(url);
		Uri asked = Uri.parse(origin);
		return start.getHost() != null && start.getHost().equalsIgnoreCase(asked.getHost())
				&& start.getScheme() != null && start.getScheme().equalsIgnoreCase(asked.getScheme())
				&& start.getPort() == asked.getPort();
	}

	private void onCloseClicked(View v) {
		finish();
	}

	private void onBackClicked(View v) {
		mWebView.goBack();
	}

	private void initWebView() {
		WebSettings settings = mWebView.getSettings();
		settings.setSupportZoom(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setLoadsImagesAutomatically(true);
		// A fixed 100 text zoom keeps page text from following the system font scale, together
		// with `keepFontSize` in `onCreate`.
		settings.setTextZoom(100);
		settings.setDisplayZoomControls(false);
		settings.setBuiltInZoomControls(supportZoom);
		settings.setJavaScriptEnabled(true);

		//http与https混合问题
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		configStorageSettings(settings);
		configWindowSettings(settings);

		mWebView.setWebChromeClient(webChromeClient);
		mWebView.setWebViewClient(webViewClient);

		// With no URL nothing is loaded, and the title falls back as in `onReceivedTitle`.
		if(!TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		//去掉缓存视图
		if(isFinishing() || isDestroyed()) {
			ActsUtils.instance().removeAct4List(this);
			if(mWebView != null) {
				mWebView.clearCache(true);
				mWebView.clearHistory();
				// The view is removed from its parent before being blanked, stopped and destroyed,
				// so the layout no longer holds it once `destroy` runs.
				ViewGroup viewGroup = (ViewGroup) mWebView.getParent();
				viewGroup.removeView(mWebView);
				mWebView.loadUrl("about:blank");
				mWebView.stopLoading();
				mWebView.setWebChromeClient(null);
				mWebView.setWebViewClient(null);
				mWebView.destroy();
				// After this the field is null; later code that uses `mWebView` runs against that.
				mWebView = null;
			}
		}
	}

	private void configWindowSettings(WebSettings webSettings) {
		webSettings.setSupportMultipleWindows(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
	}

	private void configStorageSettings(WebSettings webSettings) {
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// The app cache lives in the application's cache directory.
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through the page history first and only leaves the activity once there is
		// nothing to go back to.
		if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
