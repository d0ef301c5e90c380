/*
 * Connects a ModuleSeniorMemberActivity to the views of an inflated layout and later disconnects
 * it. The constructor looks up each view by resource id under the given source view, casts it to
 * the declared widget type and writes it into a field of the target. For 42 of those views it also
 * attaches a DebouncingOnClickListener that forwards every click to target.onViewClicked. The
 * un-cast references to those 42 clickable views stay in this object's private fields so that
 * unbind can detach the listeners. Callers construct once, after the layout exists, and call
 * unbind at most once; a second call throws IllegalStateException.
 */
package cn.belriza.android.pt.ui.member.module.sleep;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

/**
 * Implements Unbinder so the owner can release every reference through one call. Because it
 * assigns straight into the target's fields, every bound field of the activity must be visible
 * from this package (not private), or this class will not compile.
 */
public class ModuleSeniorMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and a null value marks
   * the binding as already released so that a repeated unbind fails fast instead of nulling fields
   * twice.
   */
  private ModuleSeniorMemberActivity target;

  /**
   * Each view* field holds the same object that the matching target field receives, but typed as
   * plain View and owned by this binding. unbind nulls the target's fields first, so these copies
   * are what still let it reach each view and remove its click listener.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleTvTitle;

  private View viewLayoutTitleBtnRight;

  /**
   * The three sections after the title each contribute three fields here, for text, icon and row
   * container, so 9 of the 42 listener views come from those rows.
   */
  private View viewTvMainModuleMemberSportPreference;

  private View viewIvMainModuleMemberSportPreference;

  private View viewRlMainModuleMemberSportPreference;

  private View viewTvMainModuleMemberTradingInformation;

  private View viewIvMainModuleMemberTradingInformation;

  private View viewRlMainModuleMemberTradingInformation;

  private View viewTvMainModuleMemberArrivalSituation;

  private View viewIvMainModuleMemberArrivalSituation;

  private View viewRlMainModuleMemberArrivalSituation;

  /**
   * Twelve option rows, indices 0 to 2 for each of four categories (aerobic, anaerobic, private,
   * group). Each has its own field because each carries its own listener that unbind must clear.
   */
  private View viewLlPopSportPreferenceAerobic0;

  private View viewLlPopSportPreferenceAerobic1;

  private View viewLlPopSportPreferenceAerobic2;

  private View viewLlPopSportPreferenceAnaerobic0;

  private View viewLlPopSportPreferenceAnaerobic1;

  private View viewLlPopSportPreferenceAnaerobic2;

  private View viewLlPopSportPreferencePrivate0;

  private View viewLlPopSportPreferencePrivate1;

  private View viewLlPopSportPreferencePrivate2;

  private View viewLlPopSportPreferenceGroup0;

  private View viewLlPopSportPreferenceGroup1;

  private View viewLlPopSportPreferenceGroup2;

  /**
   * Holds the confirm button for listener removal only; the target receives its own TextView-typed
   * reference.
   */
  private View viewTvPopHomeBtnSure;

  /**
   * The frame layout is one of the few containers here that carries a listener, which is why it
   * has a field in this binding.
   */
  private View viewFlModeulMemberFramelayout;

  /**
   * Min and max edit fields each carry a listener, so both need a field here even though they are
   * text inputs.
   */
  private View viewEtPopHomePrivateCoachsurplusMin;

  private View viewEtPopHomePrivateCoachsurplusMax;

  /**
   * Preset rows 0 to 2 that follow the private coach min and max fields.
   */
  private View viewLlPopHomePrivate0;

  private View viewLlPopHomePrivate1;

  private View viewLlPopHomePrivate2;

  /**
   * Membership card min and max edit fields, the second min/max pair.
   */
  private View viewEtPopHomeMembercardMembershipsurplusMin;

  private View viewEtPopHomeMembercardMembershipsurplusMax;

  /**
   * Membership card day presets 0 to 2.
   */
  private View viewLlPopHomeMembercardDay0;

  private View viewLlPopHomeMembercardDay1;

  private View viewLlPopHomeMembercardDay2;

  /**
   * Start and end arrival fields; the target casts them to EditText, but here they stay plain View
   * because only setOnClickListener is needed.
   */
  private View viewTvMemberPooHomeArrivalStartTime;

  private View viewTvMemberPooHomeArrivalEndTime;

  /**
   * Three day-span options whose numbers (7, 14, 30) appear only in the ids and names; nothing in
   * this class computes with them.
   */
  private View viewTvPopHome7ConsecutiveDay;

  private View viewTvPopHome14ConsecutiveDay;

  private View viewTvPopHome30ConsecutiveDay;

  /**
   * The reset button, the last of the 42 listener-bearing views, and the last one cleared in
   * unbind.
   */
  private View viewTvSportsPopBtnReset;

  /**
   * Binds in a fixed order. Each lookup throws IllegalStateException when the id is absent under
   * source or the view is not of the requested type, and the quoted string passed along only names
   * the field and method in that error message. A throw part way leaves earlier target fields
   * assigned and their listeners attached, with no binding object returned that could unbind them.
   * source must be a root whose subtree contains every id used here.
   */
  public ModuleSeniorMemberActivity_ViewBinding(final ModuleSeniorMemberActivity target,
      View source) {
    // Stored first so unbind can find the target. The listeners below do not read this field: they
    // capture the final constructor parameter, so clearing this field later does not detach them;
    // only setOnClickListener(null) does.
    this.target = target;

    // Reused for each clickable view: findRequiredView returns a plain View, which is cast for the
    // target field and also kept uncast in this binding's own field.
    View view;
    // The search runs from source for this id; a layout that lacks it fails here, before any cast
    // is tried.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances: a click clears
    // the flag, posts a task to set it again and then calls doClick. A second tap on any of these
    // 42 views before that posted task runs is dropped, so tapping the back button and then the
    // title within the same frame delivers only the back click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener forwards to the same method with the tapped view, so onViewClicked must
        // tell sources apart from that argument. Adding a clickable view here also needs a
        // matching case there, or its clicks reach the handler and are ignored or mishandled.
        target.onViewClicked(clickedView);
      }
    });
    // The title text is clickable too, unlike the title root bound further down, which gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
    target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    viewLayoutTitleTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to TextView; the cast must match the widget type in the layout at this id or castView
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views bound with findRequiredViewAsType only get a field on the target and nothing in this
    // binding, because there is no listener to detach later; unbind just nulls their target
    // fields.
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // The type check requires the view at this id to be a GzRefreshLayout or a subclass of it, so
    // a layout using another refresh widget fails here.
    target.moduleSleepMemberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_sleep_member_refresh_layout, "field 'moduleSleepMemberRefreshLayout'", GzRefreshLayout.class);
    target.tvModuleMemberTitleMonth = Utils.findRequiredViewAsType(source, R.id.tv_module_member_title_month, "field 'tvModuleMemberTitleMonth'", TextView.class);
    // Sport preference row: text, icon and container each get a listener, so a tap on any of the
    // three reaches onViewClicked, each time with a different view argument.
    view = Utils.findRequiredView(source, R.id.tv_main_module_member_sport_preference, "field 'tvMainModuleMemberSportPreference' and method 'onViewClicked'");
    target.tvMainModuleMemberSportPreference = Utils.castView(view, R.id.tv_main_module_member_sport_preference, "field 'tvMainModuleMemberSportPreference'", TextView.class);
    viewTvMainModuleMemberSportPreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The icon is cast to ImageView; its listener is separate from the text's, so both must be
    // handled if the row should react the same way wherever it is tapped.
    view = Utils.findRequiredView(source, R.id.iv_main_module_member_sport_preference, "field 'ivMainModuleMemberSportPreference' and method 'onViewClicked'");
    target.ivMainModuleMemberSportPreference = Utils.castView(view, R.id.iv_main_module_member_sport_preference, "field 'ivMainModuleMemberSportPreference'", ImageView.class);
    viewIvMainModuleMemberSportPreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container bound after its children. Order does not affect lookup, since each id is searched
    // from source on its own, but on Android a clickable child takes its own tap, so the
    // container's listener fires only for taps outside the text and icon.
    view = Utils.findRequiredView(source, R.id.rl_main_module_member_sport_preference, "field 'rlMainModuleMemberSportPreference' and method 'onViewClicked'");
    target.rlMainModuleMemberSportPreference = Utils.castView(view, R.id.rl_main_module_member_sport_preference, "field 'rlMainModuleMemberSportPreference'", RelativeLayout.class);
    viewRlMainModuleMemberSportPreference = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Trading information row, bound with the same text, icon and container pattern as the sport
    // preference row.
    view = Utils.findRequiredView(source, R.id.tv_main_module_member_trading_information, "field 'tvMainModuleMemberTradingInformation' and method 'onViewClicked'");
    target.tvMainModuleMemberTradingInformation = Utils.castView(view, R.id.tv_main_module_member_trading_information, "field 'tvMainModuleMemberTradingInformation'", TextView.class);
    viewTvMainModuleMemberTradingInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Icon of the trading information row, again with its own listener.
    view = Utils.findRequiredView(source, R.id.iv_main_module_member_trading_information, "field 'ivMainModuleMemberTradingInformation' and method 'onViewClicked'");
    target.ivMainModuleMemberTradingInformation = Utils.castView(view, R.id.iv_main_module_member_trading_information, "field 'ivMainModuleMemberTradingInformation'", ImageView.class);
    viewIvMainModuleMemberTradingInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container of the trading information row, cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_main_module_member_trading_information, "field 'rlMainModuleMemberTradingInformation' and method 'onViewClicked'");
    target.rlMainModuleMemberTradingInformation = Utils.castView(view, R.id.rl_main_module_member_trading_information, "field 'rlMainModuleMemberTradingInformation'", RelativeLayout.class);
    viewRlMainModuleMemberTradingInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Arrival situation row, the third section using that pattern.
    view = Utils.findRequiredView(source, R.id.tv_main_module_member_arrival_situation, "field 'tvMainModuleMemberArrivalSituation' and method 'onViewClicked'");
    target.tvMainModuleMemberArrivalSituation = Utils.castView(view, R.id.tv_main_module_member_arrival_situation, "field 'tvMainModuleMemberArrivalSituation'", TextView.class);
    viewTvMainModuleMemberArrivalSituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Icon of the arrival situation row.
    view = Utils.findRequiredView(source, R.id.iv_main_module_member_arrival_situation, "field 'ivMainModuleMemberArrivalSituation' and method 'onViewClicked'");
    target.ivMainModuleMemberArrivalSituation = Utils.castView(view, R.id.iv_main_module_member_arrival_situation, "field 'ivMainModuleMemberArrivalSituation'", ImageView.class);
    viewIvMainModuleMemberArrivalSituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Container of the arrival situation row; after this block 12 listeners exist, 3 for the title
    // and 9 for the rows.
    view = Utils.findRequiredView(source, R.id.rl_main_module_member_arrival_situation, "field 'rlMainModuleMemberArrivalSituation' and method 'onViewClicked'");
    target.rlMainModuleMemberArrivalSituation = Utils.castView(view, R.id.rl_main_module_member_arrival_situation, "field 'rlMainModuleMemberArrivalSituation'", RelativeLayout.class);
    viewRlMainModuleMemberArrivalSituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Aerobic option 0. The next eleven blocks repeat this shape for indices 1 and 2 and then for
    // anaerobic, private and group, giving 12 option rows that all report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_0, "field 'llPopSportPreferenceAerobic0' and method 'onViewClicked'");
    target.llPopSportPreferenceAerobic0 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_0, "field 'llPopSportPreferenceAerobic0'", LinearLayout.class);
    viewLlPopSportPreferenceAerobic0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Aerobic option 1.
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_1, "field 'llPopSportPreferenceAerobic1' and method 'onViewClicked'");
    target.llPopSportPreferenceAerobic1 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_1, "field 'llPopSportPreferenceAerobic1'", LinearLayout.class);
    viewLlPopSportPreferenceAerobic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Aerobic option 2.
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_2, "field 'llPopSportPreferenceAerobic2' and method 'onViewClicked'");
    target.llPopSportPreferenceAerobic2 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_2, "field 'llPopSportPreferenceAerobic2'", LinearLayout.class);
    viewLlPopSportPreferenceAerobic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Anaerobic options 0 to 2 start here, each cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_0, "field 'llPopSportPreferenceAnaerobic0' and method 'onViewClicked'");
    target.llPopSportPreferenceAnaerobic0 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_0, "field 'llPopSportPreferenceAnaerobic0'", LinearLayout.class);
    viewLlPopSportPreferenceAnaerobic0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_1, "field 'llPopSportPreferenceAnaerobic1' and method 'onViewClicked'");
    target.llPopSportPreferenceAnaerobic1 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_1, "field 'llPopSportPreferenceAnaerobic1'", LinearLayout.class);
    viewLlPopSportPreferenceAnaerobic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_2, "field 'llPopSportPreferenceAnaerobic2' and method 'onViewClicked'");
    target.llPopSportPreferenceAnaerobic2 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_2, "field 'llPopSportPreferenceAnaerobic2'", LinearLayout.class);
    viewLlPopSportPreferenceAnaerobic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Private options 0 to 2 start here.
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_0, "field 'llPopSportPreferencePrivate0' and method 'onViewClicked'");
    target.llPopSportPreferencePrivate0 = Utils.castView(view, R.id.ll_pop_sport_preference_private_0, "field 'llPopSportPreferencePrivate0'", LinearLayout.class);
    viewLlPopSportPreferencePrivate0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_1, "field 'llPopSportPreferencePrivate1' and method 'onViewClicked'");
    target.llPopSportPreferencePrivate1 = Utils.castView(view, R.id.ll_pop_sport_preference_private_1, "field 'llPopSportPreferencePrivate1'", LinearLayout.class);
    viewLlPopSportPreferencePrivate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_2, "field 'llPopSportPreferencePrivate2' and method 'onViewClicked'");
    target.llPopSportPreferencePrivate2 = Utils.castView(view, R.id.ll_pop_sport_preference_private_2, "field 'llPopSportPreferencePrivate2'", LinearLayout.class);
    viewLlPopSportPreferencePrivate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Group options 0 to 2 start here; with them the option rows add 12 listeners.
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_0, "field 'llPopSportPreferenceGroup0' and method 'onViewClicked'");
    target.llPopSportPreferenceGroup0 = Utils.castView(view, R.id.ll_pop_sport_preference_group_0, "field 'llPopSportPreferenceGroup0'", LinearLayout.class);
    viewLlPopSportPreferenceGroup0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_1, "field 'llPopSportPreferenceGroup1' and method 'onViewClicked'");
    target.llPopSportPreferenceGroup1 = Utils.castView(view, R.id.ll_pop_sport_preference_group_1, "field 'llPopSportPreferenceGroup1'", LinearLayout.class);
    viewLlPopSportPreferenceGroup1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_2, "field 'llPopSportPreferenceGroup2' and method 'onViewClicked'");
    target.llPopSportPreferenceGroup2 = Utils.castView(view, R.id.ll_pop_sport_preference_group_2, "field 'llPopSportPreferenceGroup2'", LinearLayout.class);
    viewLlPopSportPreferenceGroup2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three containers with no listener, numbered 1 to 3 unlike the 0-based option rows; they
    // appear only on the target and in unbind's field clearing.
    target.llPopHomeLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout1, "field 'llPopHomeLayout1'", LinearLayout.class);
    target.llPopHomeLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout2, "field 'llPopHomeLayout2'", LinearLayout.class);
    target.llPopHomeLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout3, "field 'llPopHomeLayout3'", LinearLayout.class);
    // Confirm button. Like every other listener here, its clicks arrive at onViewClicked rather
    // than at a dedicated method.
    view = Utils.findRequiredView(source, R.id.tv_pop_home_btn_sure, "field 'tvPopHomeBtnSure' and method 'onViewClicked'");
    target.tvPopHomeBtnSure = Utils.castView(view, R.id.tv_pop_home_btn_sure, "field 'tvPopHomeBtnSure'", TextView.class);
    viewTvPopHomeBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The frame layout itself receives clicks, so taps on its own area, and not only on a child
    // that has a listener, reach onViewClicked with this frame as the argument.
    view = Utils.findRequiredView(source, R.id.fl_modeul_member_framelayout, "field 'flModeulMemberFramelayout' and method 'onViewClicked'");
    target.flModeulMemberFramelayout = Utils.castView(view, R.id.fl_modeul_member_framelayout, "field 'flModeulMemberFramelayout'", FrameLayout.class);
    viewFlModeulMemberFramelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout inside the member area is bound without a listener.
    target.llModuelMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_moduel_member_layout, "field 'llModuelMemberLayout'", LinearLayout.class);
    // The min and max edit fields also carry click listeners. On a view that takes focus in touch
    // mode, the first tap may only give it focus, so onViewClicked may not fire for that tap; the
    // debounce flag is still shared with every other view here.
    view = Utils.findRequiredView(source, R.id.et_pop_home_private_coachsurplusMin, "field 'etPopHomePrivateCoachsurplusMin' and method 'onViewClicked'");
    target.etPopHomePrivateCoachsurplusMin = Utils.castView(view, R.id.et_pop_home_private_coachsurplusMin, "field 'etPopHomePrivateCoachsurplusMin'", EditText.class);
    viewEtPopHomePrivateCoachsurplusMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Max field of the private coach pair, bound exactly like its min field.
    view = Utils.findRequiredView(source, R.id.et_pop_home_private_coachsurplusMax, "field 'etPopHomePrivateCoachsurplusMax' and method 'onViewClicked'");
    target.etPopHomePrivateCoachsurplusMax = Utils.castView(view, R.id.et_pop_home_private_coachsurplusMax, "field 'etPopHomePrivateCoachsurplusMax'", EditText.class);
    viewEtPopHomePrivateCoachsurplusMax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Private preset row 0 of 0 to 2.
    view = Utils.findRequiredView(source, R.id.ll_pop_home_private_0, "field 'llPopHomePrivate0' and method 'onViewClicked'");
    target.llPopHomePrivate0 = Utils.castView(view, R.id.ll_pop_home_private_0, "field 'llPopHomePrivate0'", LinearLayout.class);
    viewLlPopHomePrivate0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Private preset row 1.
    view = Utils.findRequiredView(source, R.id.ll_pop_home_private_1, "field 'llPopHomePrivate1' and method 'onViewClicked'");
    target.llPopHomePrivate1 = Utils.castView(view, R.id.ll_pop_home_private_1, "field 'llPopHomePrivate1'", LinearLayout.class);
    viewLlPopHomePrivate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Private preset row 2.
    view = Utils.findRequiredView(source, R.id.ll_pop_home_private_2, "field 'llPopHomePrivate2' and method 'onViewClicked'");
    target.llPopHomePrivate2 = Utils.castView(view, R.id.ll_pop_home_private_2, "field 'llPopHomePrivate2'", LinearLayout.class);
    viewLlPopHomePrivate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Membership card min and max fields, bound like the private coach pair above and likewise
    // cast to EditText.
    view = Utils.findRequiredView(source, R.id.et_pop_home_membercard_membershipsurplusMin, "field 'etPopHomeMembercardMembershipsurplusMin' and method 'onViewClicked'");
    target.etPopHomeMembercardMembershipsurplusMin = Utils.castView(view, R.id.et_pop_home_membercard_membershipsurplusMin, "field 'etPopHomeMembercardMembershipsurplusMin'", EditText.class);
    viewEtPopHomeMembercardMembershipsurplusMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Max field of the membership card pair.
    view = Utils.findRequiredView(source, R.id.et_pop_home_membercard_membershipsurplusMax, "field 'etPopHomeMembercardMembershipsurplusMax' and method 'onViewClicked'");
    target.etPopHomeMembercardMembershipsurplusMax = Utils.castView(view, R.id.et_pop_home_membercard_membershipsurplusMax, "field 'etPopHomeMembercardMembershipsurplusMax'", EditText.class);
    viewEtPopHomeMembercardMembershipsurplusMax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Membership card day preset 0 of 0 to 2.
    view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_0, "field 'llPopHomeMembercardDay0' and method 'onViewClicked'");
    target.llPopHomeMembercardDay0 = Utils.castView(view, R.id.ll_pop_home_membercard_day_0, "field 'llPopHomeMembercardDay0'", LinearLayout.class);
    viewLlPopHomeMembercardDay0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Day preset 1.
    view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_1, "field 'llPopHomeMembercardDay1' and method 'onViewClicked'");
    target.llPopHomeMembercardDay1 = Utils.castView(view, R.id.ll_pop_home_membercard_day_1, "field 'llPopHomeMembercardDay1'", LinearLayout.class);
    viewLlPopHomeMembercardDay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Day preset 2.
    view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_2, "field 'llPopHomeMembercardDay2' and method 'onViewClicked'");
    target.llPopHomeMembercardDay2 = Utils.castView(view, R.id.ll_pop_home_membercard_day_2, "field 'llPopHomeMembercardDay2'", LinearLayout.class);
    viewLlPopHomeMembercardDay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to EditText despite the tv prefix in the field name, because the cast follows the
    // field's declared type, so the layout must hold an EditText at this id or binding fails here.
    view = Utils.findRequiredView(source, R.id.tv_member_poo_home_arrivalStartTime, "field 'tvMemberPooHomeArrivalStartTime' and method 'onViewClicked'");
    target.tvMemberPooHomeArrivalStartTime = Utils.castView(view, R.id.tv_member_poo_home_arrivalStartTime, "field 'tvMemberPooHomeArrivalStartTime'", EditText.class);
    viewTvMemberPooHomeArrivalStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // End field, bound like the start field and also cast to EditText.
    view = Utils.findRequiredView(source, R.id.tv_member_poo_home_arrivalEndTime, "field 'tvMemberPooHomeArrivalEndTime' and method 'onViewClicked'");
    target.tvMemberPooHomeArrivalEndTime = Utils.castView(view, R.id.tv_member_poo_home_arrivalEndTime, "field 'tvMemberPooHomeArrivalEndTime'", EditText.class);
    viewTvMemberPooHomeArrivalEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Span option 7; each of the three options has its own listener, and the handler receives
    // whichever one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_pop_home_7_consecutive_day, "field 'tvPopHome7ConsecutiveDay' and method 'onViewClicked'");
    target.tvPopHome7ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_7_consecutive_day, "field 'tvPopHome7ConsecutiveDay'", TextView.class);
    viewTvPopHome7ConsecutiveDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Span option 14.
    view = Utils.findRequiredView(source, R.id.tv_pop_home_14_consecutive_day, "field 'tvPopHome14ConsecutiveDay' and method 'onViewClicked'");
    target.tvPopHome14ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_14_consecutive_day, "field 'tvPopHome14ConsecutiveDay'", TextView.class);
    viewTvPopHome14ConsecutiveDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Span option 30.
    view = Utils.findRequiredView(source, R.id.tv_pop_home_30_consecutive_day, "field 'tvPopHome30ConsecutiveDay' and method 'onViewClicked'");
    target.tvPopHome30ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_30_consecutive_day, "field 'tvPopHome30ConsecutiveDay'", TextView.class);
    viewTvPopHome30ConsecutiveDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Reset button, the last of the 42 clickable views; unbind clears listeners in this same
    // order.
    view = Utils.findRequiredView(source, R.id.tv_sports_pop_btn_reset, "field 'tvSportsPopBtnReset' and method 'onViewClicked'");
    target.tvSportsPopBtnReset = Utils.castView(view, R.id.tv_sports_pop_btn_reset, "field 'tvSportsPopBtnReset'", TextView.class);
    viewTvSportsPopBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Twelve pairs of text views follow, named Text and Texts for indices 0 to 2 in each of six
    // groups, 36 views in all. Every one is required, so each id must exist under source, and none
    // receives a listener.
    target.llPopAerobicText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text0, "field 'llPopAerobicText0'", TextView.class);
    target.llPopAerobicTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts0, "field 'llPopAerobicTexts0'", TextView.class);
    target.llPopAerobicText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text1, "field 'llPopAerobicText1'", TextView.class);
    target.llPopAerobicTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts1, "field 'llPopAerobicTexts1'", TextView.class);
    target.llPopAerobicText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text2, "field 'llPopAerobicText2'", TextView.class);
    target.llPopAerobicTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts2, "field 'llPopAerobicTexts2'", TextView.class);
    // Anaerobic label pairs for indices 0 to 2.
    target.llPopAnaerobicText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text0, "field 'llPopAnaerobicText0'", TextView.class);
    target.llPopAnaerobicTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts0, "field 'llPopAnaerobicTexts0'", TextView.class);
    target.llPopAnaerobicText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text1, "field 'llPopAnaerobicText1'", TextView.class);
    target.llPopAnaerobicTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts1, "field 'llPopAnaerobicTexts1'", TextView.class);
    target.llPopAnaerobicText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text2, "field 'llPopAnaerobicText2'", TextView.class);
    target.llPopAnaerobicTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts2, "field 'llPopAnaerobicTexts2'", TextView.class);
    // Private label pairs for indices 0 to 2.
    target.llPopPrivText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text0, "field 'llPopPrivText0'", TextView.class);
    target.llPopPrivTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts0, "field 'llPopPrivTexts0'", TextView.class);
    target.llPopPrivText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text1, "field 'llPopPrivText1'", TextView.class);
    target.llPopPrivTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts1, "field 'llPopPrivTexts1'", TextView.class);
    target.llPopPrivText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text2, "field 'llPopPrivText2'", TextView.class);
    target.llPopPrivTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts2, "field 'llPopPrivTexts2'", TextView.class);
    // Group label pairs for indices 0 to 2.
    target.llPopGroText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text0, "field 'llPopGroText0'", TextView.class);
    target.llPopGroTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts0, "field 'llPopGroTexts0'", TextView.class);
    target.llPopGroText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text1, "field 'llPopGroText1'", TextView.class);
    target.llPopGroTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts1, "field 'llPopGroTexts1'", TextView.class);
    target.llPopGroText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text2, "field 'llPopGroText2'", TextView.class);
    target.llPopGroTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts2, "field 'llPopGroTexts2'", TextView.class);
    // Private coach preset label pairs, matching the three private preset rows bound above.
    target.popHomePrivateText0 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text0, "field 'popHomePrivateText0'", TextView.class);
    target.popHomePrivateTexts0 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts0, "field 'popHomePrivateTexts0'", TextView.class);
    target.popHomePrivateText1 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text1, "field 'popHomePrivateText1'", TextView.class);
    target.popHomePrivateTexts1 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts1, "field 'popHomePrivateTexts1'", TextView.class);
    target.popHomePrivateText2 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text2, "field 'popHomePrivateText2'", TextView.class);
    target.popHomePrivateTexts2 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts2, "field 'popHomePrivateTexts2'", TextView.class);
    // Membership card label pairs, matching the three day preset rows; this is the last lookup, so
    // a missing id here still throws after every listener above has been attached.
    target.popHomeMemberText0 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text0, "field 'popHomeMemberText0'", TextView.class);
    target.popHomeMemberTexts0 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts0, "field 'popHomeMemberTexts0'", TextView.class);
    target.popHomeMemberText1 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text1, "field 'popHomeMemberText1'", TextView.class);
    target.popHomeMemberTexts1 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts1, "field 'popHomeMemberTexts1'", TextView.class);
    target.popHomeMemberText2 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text2, "field 'popHomeMemberText2'", TextView.class);
    target.popHomeMemberTexts2 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts2, "field 'popHomeMemberTexts2'", TextView.class);
  }

  /**
   * Releases the binding: nulls the target's 85 bound fields, then detaches the 42 listeners and
   * drops this object's own view references. Views are left in their layout; only references and
   * listeners are removed.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and every write below use one reference while
    // the field itself is cleared next.
    ModuleSeniorMemberActivity target = this.target;
    // The constructor always sets target, so null here only means unbind already ran; a second
    // call fails at this point before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so the binding stops holding the activity; the writes below go through the
    // local copy.
    this.target = null;

    // Clearing starts with the 3 title views, in constructor order.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    // Fields that had no listener, such as the refresh layout, appear in this list too, since they
    // were assigned on the target.
    target.moduleSleepMemberRefreshLayout = null;
    target.tvModuleMemberTitleMonth = null;
    target.tvMainModuleMemberSportPreference = null;
    target.ivMainModuleMemberSportPreference = null;
    target.rlMainModuleMemberSportPreference = null;
    target.tvMainModuleMemberTradingInformation = null;
    target.ivMainModuleMemberTradingInformation = null;
    target.rlMainModuleMemberTradingInformation = null;
    target.tvMainModuleMemberArrivalSituation = null;
    target.ivMainModuleMemberArrivalSituation = null;
    target.rlMainModuleMemberArrivalSituation = null;
    // The 12 option rows, whose listeners are removed further down through this binding's own
    // fields.
    target.llPopSportPreferenceAerobic0 = null;
    target.llPopSportPreferenceAerobic1 = null;
    target.llPopSportPreferenceAerobic2 = null;
    target.llPopSportPreferenceAnaerobic0 = null;
    target.llPopSportPreferenceAnaerobic1 = null;
    target.llPopSportPreferenceAnaerobic2 = null;
    target.llPopSportPreferencePrivate0 = null;
    target.llPopSportPreferencePrivate1 = null;
    target.llPopSportPreferencePrivate2 = null;
    target.llPopSportPreferenceGroup0 = null;
    target.llPopSportPreferenceGroup1 = null;
    target.llPopSportPreferenceGroup2 = null;
    // Listener-free containers, cleared alongside the clickable ones because all 85 assignments in
    // the constructor have to be undone.
    target.llPopHomeLayout1 = null;
    target.llPopHomeLayout2 = null;
    target.llPopHomeLayout3 = null;
    target.tvPopHomeBtnSure = null;
    target.flModeulMemberFramelayout = null;
    target.llModuelMemberLayout = null;
    // Edit fields and preset rows; these drop only the target's references, so the listeners
    // remain attached until the second half of this method.
    target.etPopHomePrivateCoachsurplusMin = null;
    target.etPopHomePrivateCoachsurplusMax = null;
    target.llPopHomePrivate0 = null;
    target.llPopHomePrivate1 = null;
    target.llPopHomePrivate2 = null;
    target.etPopHomeMembercardMembershipsurplusMin = null;
    target.etPopHomeMembercardMembershipsurplusMax = null;
    target.llPopHomeMembercardDay0 = null;
    target.llPopHomeMembercardDay1 = null;
    target.llPopHomeMembercardDay2 = null;
    target.tvMemberPooHomeArrivalStartTime = null;
    target.tvMemberPooHomeArrivalEndTime = null;
    target.tvPopHome7ConsecutiveDay = null;
    target.tvPopHome14ConsecutiveDay = null;
    target.tvPopHome30ConsecutiveDay = null;
    target.tvSportsPopBtnReset = null;
    // The 36 label text views; none had a listener, so nulling the field is all they need.
    target.llPopAerobicText0 = null;
    target.llPopAerobicTexts0 = null;
    target.llPopAerobicText1 = null;
    target.llPopAerobicTexts1 = null;
    target.llPopAerobicText2 = null;
    target.llPopAerobicTexts2 = null;
    target.llPopAnaerobicText0 = null;
    target.llPopAnaerobicTexts0 = null;
    target.llPopAnaerobicText1 = null;
    target.llPopAnaerobicTexts1 = null;
    target.llPopAnaerobicText2 = null;
    target.llPopAnaerobicTexts2 = null;
    target.llPopPrivText0 = null;
    target.llPopPrivTexts0 = null;
    target.llPopPrivText1 = null;
    target.llPopPrivTexts1 = null;
    target.llPopPrivText2 = null;
    target.llPopPrivTexts2 = null;
    target.llPopGroText0 = null;
    target.llPopGroTexts0 = null;
    target.llPopGroText1 = null;
    target.llPopGroTexts1 = null;
    target.llPopGroText2 = null;
    target.llPopGroTexts2 = null;
    // Preset label pairs, the last target fields to clear.
    target.popHomePrivateText0 = null;
    target.popHomePrivateTexts0 = null;
    target.popHomePrivateText1 = null;
    target.popHomePrivateTexts1 = null;
    target.popHomePrivateText2 = null;
    target.popHomePrivateTexts2 = null;
    target.popHomeMemberText0 = null;
    target.popHomeMemberTexts0 = null;
    target.popHomeMemberText1 = null;
    target.popHomeMemberTexts1 = null;
    target.popHomeMemberText2 = null;
    target.popHomeMemberTexts2 = null;

    // Listeners are removed through this binding's own fields because the target's were just
    // nulled. Each setOnClickListener(null) drops the listener and with it the captured target,
    // and the field is then nulled so the binding stops holding the view as well.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleTvTitle.setOnClickListener(null);
    viewLayoutTitleTvTitle = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    viewTvMainModuleMemberSportPreference.setOnClickListener(null);
    viewTvMainModuleMemberSportPreference = null;
    viewIvMainModuleMemberSportPreference.setOnClickListener(null);
    viewIvMainModuleMemberSportPreference = null;
    viewRlMainModuleMemberSportPreference.setOnClickListener(null);
    viewRlMainModuleMemberSportPreference = null;
    viewTvMainModuleMemberTradingInformation.setOnClickListener(null);
    viewTvMainModuleMemberTradingInformation = null;
    viewIvMainModuleMemberTradingInformation.setOnClickListener(null);
    viewIvMainModuleMemberTradingInformation = null;
    viewRlMainModuleMemberTradingInformation.setOnClickListener(null);
    viewRlMainModuleMemberTradingInformation = null;
    viewTvMainModuleMemberArrivalSituation.setOnClickListener(null);
    viewTvMainModuleMemberArrivalSituation = null;
    viewIvMainModuleMemberArrivalSituation.setOnClickListener(null);
    viewIvMainModuleMemberArrivalSituation = null;
    viewRlMainModuleMemberArrivalSituation.setOnClickListener(null);
    viewRlMainModuleMemberArrivalSituation = null;
    // The option rows, each detached and then forgotten as a pair.
    viewLlPopSportPreferenceAerobic0.setOnClickListener(null);
    viewLlPopSportPreferenceAerobic0 = null;
    viewLlPopSportPreferenceAerobic1.setOnClickListener(null);
    viewLlPopSportPreferenceAerobic1 = null;
    viewLlPopSportPreferenceAerobic2.setOnClickListener(null);
    viewLlPopSportPreferenceAerobic2 = null;
    viewLlPopSportPreferenceAnaerobic0.setOnClickListener(null);
    viewLlPopSportPreferenceAnaerobic0 = null;
    viewLlPopSportPreferenceAnaerobic1.setOnClickListener(null);
    viewLlPopSportPreferenceAnaerobic1 = null;
    viewLlPopSportPreferenceAnaerobic2.setOnClickListener(null);
    viewLlPopSportPreferenceAnaerobic2 = null;
    viewLlPopSportPreferencePrivate0.setOnClickListener(null);
    viewLlPopSportPreferencePrivate0 = null;
    viewLlPopSportPreferencePrivate1.setOnClickListener(null);
    viewLlPopSportPreferencePrivate1 = null;
    viewLlPopSportPreferencePrivate2.setOnClickListener(null);
    viewLlPopSportPreferencePrivate2 = null;
    viewLlPopSportPreferenceGroup0.setOnClickListener(null);
    viewLlPopSportPreferenceGroup0 = null;
    viewLlPopSportPreferenceGroup1.setOnClickListener(null);
    viewLlPopSportPreferenceGroup1 = null;
    viewLlPopSportPreferenceGroup2.setOnClickListener(null);
    viewLlPopSportPreferenceGroup2 = null;
    // Confirm button and frame layout, detached the same way.
    viewTvPopHomeBtnSure.setOnClickListener(null);
    viewTvPopHomeBtnSure = null;
    viewFlModeulMemberFramelayout.setOnClickListener(null);
    viewFlModeulMemberFramelayout = null;
    viewEtPopHomePrivateCoachsurplusMin.setOnClickListener(null);
    viewEtPopHomePrivateCoachsurplusMin = null;
    viewEtPopHomePrivateCoachsurplusMax.setOnClickListener(null);
    viewEtPopHomePrivateCoachsurplusMax = null;
    viewLlPopHomePrivate0.setOnClickListener(null);
    viewLlPopHomePrivate0 = null;
    viewLlPopHomePrivate1.setOnClickListener(null);
    viewLlPopHomePrivate1 = null;
    viewLlPopHomePrivate2.setOnClickListener(null);
    viewLlPopHomePrivate2 = null;
    viewEtPopHomeMembercardMembershipsurplusMin.setOnClickListener(null);
    viewEtPopHomeMembercardMembershipsurplusMin = null;
    viewEtPopHomeMembercardMembershipsurplusMax.setOnClickListener(null);
    viewEtPopHomeMembercardMembershipsurplusMax = null;
    viewLlPopHomeMembercardDay0.setOnClickListener(null);
    viewLlPopHomeMembercardDay0 = null;
    viewLlPopHomeMembercardDay1.setOnClickListener(null);
    viewLlPopHomeMembercardDay1 = null;
    viewLlPopHomeMembercardDay2.setOnClickListener(null);
    viewLlPopHomeMembercardDay2 = null;
    // Arrival fields: detaching the listener removes only the click forwarding, not what has been
    // typed into the field.
    viewTvMemberPooHomeArrivalStartTime.setOnClickListener(null);
    viewTvMemberPooHomeArrivalStartTime = null;
    viewTvMemberPooHomeArrivalEndTime.setOnClickListener(null);
    viewTvMemberPooHomeArrivalEndTime = null;
    viewTvPopHome7ConsecutiveDay.setOnClickListener(null);
    viewTvPopHome7ConsecutiveDay = null;
    viewTvPopHome14ConsecutiveDay.setOnClickListener(null);
    viewTvPopHome14ConsecutiveDay = null;
    viewTvPopHome30ConsecutiveDay.setOnClickListener(null);
    viewTvPopHome30ConsecutiveDay = null;
    // Last of the 42 pairs. A clickable view added to the constructor needs a matching pair here,
    // or its listener keeps a reference to the target after unbind.
    viewTvSportsPopBtnReset.setOnClickListener(null);
    viewTvSportsPopBtnReset = null;
  }
}
