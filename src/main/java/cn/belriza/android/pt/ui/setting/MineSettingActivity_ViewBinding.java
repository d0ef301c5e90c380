/*
 * Binds the views of the settings layout into `MineSettingActivity`'s fields and routes clicks on
 * the back, agreement, clear-cache and logout views to `onViewClicked`. The four clickable views
 * are also kept here, so `unbind` can detach their listeners. `unbind` may run only once; a second
 * call throws.
 */
package cn.belriza.android.pt.ui.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class MineSettingActivity_ViewBinding implements Unbinder {

	private MineSettingActivity target;

	/**
	 * Kept only so that `unbind` can remove the click listener set in the constructor.
	 */
	private View viewBack;
	private View viewServiceAgreement;
	private View viewClearCache;
	private View viewLogout;

	public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
		this.target = target;

		View view;
		// `findRequiredView` fails with the quoted description if the layout lacks this id. The
		// text names both the field and the click method that depend on it.
		view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
		// `castView` checks the found view against `ImageView` and reports the field name if the
		// type differs.
		target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
		viewBack = view;
		// The debouncing listener drops rapid repeat taps, so one press cannot open two dialogs or
		// start two activities.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views with no click handler are looked up and type-checked in one step.
		target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
		target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
		target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_setting_service_agreement, "field 'llSettingServiceAgreement' and method 'onViewClicked'");
		target.llSettingServiceAgreement = Utils.castView(view, R.id.ll_setting_service_agreement, "field 'llSettingServiceAgreement'", LinearLayout.class);
		viewServiceAgreement = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Wired like the back button: the same `onViewClicked` method receives the tap and
		// dispatches it by view id.
		view = Utils.findRequiredView(source, R.id.ll_setting_clear_cache, "field 'llSettingClearCache' and method 'onViewClicked'");
		target.llSettingClearCache = Utils.castView(view, R.id.ll_setting_clear_cache, "field 'llSettingClearCache'", LinearLayout.class);
		viewClearCache = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvSettingCurCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cur_cache, "field 'tvSettingCurCache'", TextView.class);
		target.tvSettingVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_setting_version_number, "field 'tvSettingVersionNumber'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_setting_logout, "field 'llSettingLogout' and method 'onViewClicked'");
		target.llSettingLogout = Utils.castView(view, R.id.ll_setting_logout, "field 'llSettingLogout'", LinearLayout.class);
		viewLogout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		MineSettingActivity target = this.target;
		// Clearing `target` first makes any second `unbind` call fail here instead of touching
		// nulled fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutTitleBtnBack = null;
		target.layoutTitleTvTitle = null;
		target.layoutTitleBtnRight = null;
		target.layoutTitleRoot = null;
		target.llSettingServiceAgreement = null;
		target.llSettingClearCache = null;
		target.tvSettingCurCache = null;
		target.tvSettingVersionNumber = null;
		target.llSettingLogout = null;

		// Detaching each listener drops its anonymous class's hold on the activity before the view
		// references are cleared.
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewServiceAgreement.setOnClickListener(null);
		viewServiceAgreement = null;
		viewClearCache.setOnClickListener(null);
		viewClearCache = null;
		viewLogout.setOnClickListener(null);
		viewLogout = null;
	}
}
