/*
 * Settings screen that shows the current cache size and app version, and handles four taps: open
 * the service agreement page, clear the cache, log out, and go back. Clear-cache and logout share
 * one confirmation dialog, and each sets its message and buttons anew before showing it. A
 * confirmed cache clear starts a two-second timer that shows a loading dialog, then clears the
 * cache and refreshes the size label. The timer's Disposable is kept so `onFinishing` can cancel a
 * pending clear once the screen is closing.
 */
package cn.belriza.android.pt.ui.setting;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Dialog;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.ui.signin.SignInActivity;
import cn.belriza.android.pt.ui.web.HtmlActivity;
import cn.belriza.android.pt.utils.ActsUtils;
import cn.belriza.android.pt.utils.GzLoadingDialog;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;
import cn.belriza.android.pt.utils.SysUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MineSettingActivity extends BaseActivityWrapper {
	/**
	 * Reused for both confirmations; it is created in `initViews`, so clicks must not arrive
	 * before that runs.
	 */
	private GzNorDialog   confirmDialog;
	private GzLoadingDialog loadingDialog;
	/**
	 * Null until the first confirmed clear; each later confirmation replaces it with the newest
	 * timer.
	 */
	private Disposable clearCacheDisposable;
	@BindView(R.id.layout_title_btn_back)
	ImageView   layoutTitleBtnBack;
	@BindView(R.id.layout_title_tv_title)
	TextView    layoutTitleTvTitle;
	@BindView(R.id.layout_title_btn_right)
	TextView    layoutTitleBtnRight;
	@BindView(R.id.layout_title_root)
	FrameLayout layoutTitleRoot;
	@BindView(R.id.ll_setting_service_agreement)
	LinearLayout llSettingServiceAgreement;
	@BindView(R.id.ll_setting_clear_cache)
	LinearLayout llSettingClearCache;
	@BindView(R.id.ll_setting_logout)
	LinearLayout llSettingLogout;
	@BindView(R.id.tv_setting_cur_cache)
	TextView     tvSettingCurCache;
	@BindView(R.id.tv_setting_version_number)
	TextView     tvSettingVersionNumber;

	@Override
	public void initViews() {
		// Must run first: every bound field below is null until `ButterKnife` has run the matching
		// `_ViewBinding` constructor.
		ButterKnife.bind(this);
		StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot,
				loadColor(R.color.home_color_bottom_black), false);
		// Registers this screen in the shared activity list; the back button removes it again, and
		// logout asks the list to exit.
		ActsUtils.instance().attachAct2List(this);
		layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
		layoutTitleTvTitle.setText(loadString(R.string.setting));
		confirmDialog=GzNorDialog.attach(this);
		loadingDialog = GzLoadingDialog.attach(this);
		// `first` is the raw size used for the threshold check in the click handler, and `second`
		// is the display text shown here.
		Pair<Long, String> totalCacheSize = SysUtils.getTotalCacheSizeWithUnformat(getApplicationContext());
		tvSettingCurCache.setText(totalCacheSize.second);
		tvSettingVersionNumber.setText(String.format(Locale.CHINESE,"%s",
				SysUtils.curVersionName(getApplicationContext())));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_setting;
	}

	@OnClick({R.id.ll_setting_service_agreement, R.id.ll_setting_clear_cache, R.id.layout_title_btn_back,
	          R.id.ll_setting_logout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_setting_service_agreement:
				//服务委托协议
				startActivity(new Intent(this, HtmlActivity.class)
						.putExtra("belriza_coach.web_url",AppConfig.getInstance().ruleHtmlUrl));
				break;
			case R.id.ll_setting_clear_cache:
				//清除缓存
				MineSettingActivity activity = this;
				Pair<Long, String> totalCacheSize = SysUtils.getTotalCacheSizeWithUnformat(getApplicationContext());
				// Below 1024 the clear is skipped with a toast, and no dialog is shown. For
				// example, 512 gives the toast, while 2048 opens the confirmation.
				if(totalCacheSize.first < 1024L) {
					GzToast.instance(this).show(R.string.mine_settings_clear_cache_unnecessary);
					return;
				}
				confirmDialog
						.msg(R.string.mine_settings_clear_cache_msg)
						.btnLeft(loadString(R.string.media_select_cancel),null)
						.btnRight(loadString(R.string.media_select_confirm), (dialog, view1) -> {
							activity.onClearCacheConfirmed(dialog,view1);
						})
						.play();

				break;
			case R.id.ll_setting_logout:

				// 退出登录
				MineSettingActivity act = this;
				confirmDialog
						.msg(R.string.fm_mine_settings_logout_dialog_msg)
						.btnLeft(loadString(R.string.media_select_cancel),null)
						.btnRight(loadString(R.string.media_select_confirm),
								  (dialog, view1) -> act.onLogoutConfirmed(dialog,view1))
						.play();
				break;
			case R.id.layout_title_btn_back:
				// Leaves the shared activity list before finishing, so the list keeps no reference
				// to a closed screen.
				ActsUtils.instance().removeAct4List(this);
				finish();
				break;
		}
	}

	/**
	 * Runs after the user confirms logout. The steps remove the push alias, reset stored
	 * preferences, clear the cache, open sign-in, and then ask the activity list to exit.
	 */
	private void onLogoutConfirmed(Dialog dialog, View view) {
		dialog.dismiss();
		// 删除推送别名
		JPushInterface.deleteAlias(getApplicationContext(), 10027);
		// 清理SP
		GzSpUtil.instance().reset();
		// 清理缓存
		SysUtils.clearAllCache(getApplicationContext());
		// 回到登录界面
		startActivity(new Intent(this, SignInActivity.class));
		// 清除其他界面
		ActsUtils.instance().exitActList();
	}

	/**
	 * The clear is delayed behind a two-second timer, so the loading dialog stays visible for that
	 * long. `observeOn` returns the tick to the main thread, because the finish handler touches
	 * views and dialogs.
	 */
	private void onClearCacheConfirmed(Dialog dialog, View view) {
		dialog.dismiss();
		MineSettingActivity act = this;
		clearCacheDisposable = Observable.timer(2L, TimeUnit.SECONDS)
								   .subscribeOn(AndroidSchedulers.mainThread())
								   .observeOn(AndroidSchedulers.mainThread())
								   .doOnSubscribe(act::showLoadingDialog)
								   .doOnNext((Consumer<Long>) act::onClearCacheFinished).subscribe();
	}

	/**
	 * The unused `Disposable` parameter lets this method serve as the `Consumer<Disposable>` that
	 * `doOnSubscribe` needs. The dialog therefore appears as soon as the timer is subscribed.
	 */
	private void showLoadingDialog(Disposable disposable) {
		loadingDialog.start();
	}

	/**
	 * The timer emits a single tick of 0, which is ignored. The label is re-read after clearing,
	 * so it shows whatever size is left.
	 */
	private void onClearCacheFinished(Long value) {
		loadingDialog.cancel();
		//清理缓存
		SysUtils.clearAllCache(getApplicationContext());
		//提示
		GzToast.instance(this).show(R.string.mine_settings_clear_cache_completed);
		Pair<Long, String> afterPair = SysUtils.getTotalCacheSizeWithUnformat(getApplicationContext());
		tvSettingCurCache.setText(afterPair.second);
	}

	@Override
	public void onFinishing() {
		super.onFinishing();
		// Stays null if no clear was ever confirmed. Disposing stops a pending tick from touching
		// views after the screen finishes.
		if(clearCacheDisposable != null) {
			clearCacheDisposable.dispose();
		}
	}
}
