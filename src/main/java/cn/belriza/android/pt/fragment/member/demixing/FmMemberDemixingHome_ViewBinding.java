/*
 * Connects a fragment's layout to its fields and click handling, using ButterKnife's Unbinder
 * contract. The constructor looks up each required view under the given root, casts it to the
 * declared widget type and stores it on the fragment; eighteen of those views also get a
 * debouncing click listener that forwards to the fragment's single onViewClicked method. Those
 * eighteen raw views are kept in this object so unbind can later detach their listeners. The
 * object supports one bind followed by at most one unbind; the target reference is the state that
 * enforces that order.
 */
package cn.belriza.android.pt.fragment.member.demixing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.refresh.GzPullToRefresh;

/**
 * Holds the fragment it was built for plus the clickable views, so the constructor's wiring can be
 * reversed exactly once by unbind.
 */
public class FmMemberDemixingHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind nulls it and uses that null to reject a
   * second call.
   */
  private FmMemberDemixingHome target;

  /**
   * Only views that received a listener get a field like this; views bound purely as display
   * fields are not kept here because unbind has nothing to detach from them.
   */
  private View tvDemixingMemberSleepingView;

  private View tvDemixingMemberWhiteView;

  private View tvDemixingMemberSeniorView;

  private View tvDemixingMemberHeavyView;

  private View tvDemixingMemberOverweightView;

  private View tvDemixingMemberActiveView;

  private View tvFmDeminxingLastBtnInfoView;

  private View tvFmDeminxingBeforeLastBtnInfoView;

  private View tvDemixingMemberLastSleepingView;

  private View tvDemixingMemberLastWhiteView;

  private View tvDemixingMemberLastSeniorView;

  private View tvDemixingMemberLastHeavyView;

  private View tvDemixingMemberLastOverweightView;

  private View tvFmDexixingBeforeLastSleepingView;

  private View tvFmDexixingBeforeLastWhiteView;

  private View tvFmDexixingBeforeLastSeniorView;

  private View tvFmDexixingBeforeLastHeavyView;

  private View tvFmDexixingBeforeLastOverweightView;

  /**
   * The source is the root to search, and every id lookup below is required. ButterKnife's Utils
   * throws if an id is absent or the view has a different class, and the quoted description string
   * is what appears in that error. A single missing id therefore aborts the whole bind partway,
   * leaving earlier fields set and later ones untouched.
   */
  public FmMemberDemixingHome_ViewBinding(final FmMemberDemixingHome target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it untyped, cast it for the fragment
    // field, remember the untyped reference for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_sleeping, "field 'tvDemixingMemberSleeping' and method 'onViewClicked'");
    target.tvDemixingMemberSleeping = Utils.castView(view, R.id.tv_demixing_member_sleeping, "field 'tvDemixingMemberSleeping'", TextView.class);
    tvDemixingMemberSleepingView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous
    // debounced click is still pending on the main thread, so rapid double taps reach the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method with the tapped view, so the
        // fragment has to work out from that view which of the eighteen sources was pressed.
        target.onViewClicked(v);
      }
    });
    // Same pattern as above for the second view of the first group; the cast to TextView fails if
    // the layout declares another widget class under this id.
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_white, "field 'tvDemixingMemberWhite' and method 'onViewClicked'");
    target.tvDemixingMemberWhite = Utils.castView(view, R.id.tv_demixing_member_white, "field 'tvDemixingMemberWhite'", TextView.class);
    tvDemixingMemberWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_senior, "field 'tvDemixingMemberSenior' and method 'onViewClicked'");
    target.tvDemixingMemberSenior = Utils.castView(view, R.id.tv_demixing_member_senior, "field 'tvDemixingMemberSenior'", TextView.class);
    tvDemixingMemberSeniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_heavy, "field 'tvDemixingMemberHeavy' and method 'onViewClicked'");
    target.tvDemixingMemberHeavy = Utils.castView(view, R.id.tv_demixing_member_heavy, "field 'tvDemixingMemberHeavy'", TextView.class);
    tvDemixingMemberHeavyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_overweight, "field 'tvDemixingMemberOverweight' and method 'onViewClicked'");
    target.tvDemixingMemberOverweight = Utils.castView(view, R.id.tv_demixing_member_overweight, "field 'tvDemixingMemberOverweight'", TextView.class);
    tvDemixingMemberOverweightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binds the sixth view of the first group; it ends that group, and unlike the later per-period
    // groups it has no counterpart among the "last" or "before last" ids.
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_active, "field 'tvDemixingMemberActive' and method 'onViewClicked'");
    target.tvDemixingMemberActive = Utils.castView(view, R.id.tv_demixing_member_active, "field 'tvDemixingMemberActive'", TextView.class);
    tvDemixingMemberActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A display-only field is found and cast in one call, so no raw reference or listener is
    // involved.
    target.tvFmDemixingYearLast = Utils.findRequiredViewAsType(source, R.id.tv_fm_demixing_year_last, "field 'tvFmDemixingYearLast'", TextView.class);
    // The info button for the "last" period is clickable and follows the four-step pattern,
    // feeding the same shared onViewClicked as the member views.
    view = Utils.findRequiredView(source, R.id.tv_fm_deminxing_last_btn_info, "field 'tvFmDeminxingLastBtnInfo' and method 'onViewClicked'");
    target.tvFmDeminxingLastBtnInfo = Utils.castView(view, R.id.tv_fm_deminxing_last_btn_info, "field 'tvFmDeminxingLastBtnInfo'", TextView.class);
    tvFmDeminxingLastBtnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFmDeminxingLastMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_deminxing_last_member_count, "field 'tvFmDeminxingLastMemberCount'", TextView.class);
    // This lookup has no cast, so the fragment field receives a plain View.
    target.llFmMemberHomeViewLast = Utils.findRequiredView(source, R.id.ll_fm_member_home_view_last, "field 'llFmMemberHomeViewLast'");
    // Bound as LinearLayout; the cast fails if the layout uses another container type under this
    // id.
    target.llFmMemberHomeNumLast1 = Utils.findRequiredViewAsType(source, R.id.ll_fm_member_home_num_last1, "field 'llFmMemberHomeNumLast1'", LinearLayout.class);
    target.llFmMemberHomeNumLast2 = Utils.findRequiredViewAsType(source, R.id.ll_fm_member_home_num_last2, "field 'llFmMemberHomeNumLast2'", LinearLayout.class);
    target.tvFmDemixingYearBeforeLast = Utils.findRequiredViewAsType(source, R.id.tv_fm_demixing_year_beforeLast, "field 'tvFmDemixingYearBeforeLast'", TextView.class);
    // The info button for the "before last" period mirrors the "last" one and shares the same
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_fm_deminxing_beforeLast_btn_info, "field 'tvFmDeminxingBeforeLastBtnInfo' and method 'onViewClicked'");
    target.tvFmDeminxingBeforeLastBtnInfo = Utils.castView(view, R.id.tv_fm_deminxing_beforeLast_btn_info, "field 'tvFmDeminxingBeforeLastBtnInfo'", TextView.class);
    tvFmDeminxingBeforeLastBtnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFmDeminxingBeforeLastMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_deminxing_beforeLast_member_count, "field 'tvFmDeminxingBeforeLastMemberCount'", TextView.class);
    // Like its "last" counterpart, bound without a cast and stored as a plain View.
    target.llFmMemberHomeViewBeforelast = Utils.findRequiredView(source, R.id.ll_fm_member_home_view_beforelast, "field 'llFmMemberHomeViewBeforelast'");
    target.llFmMemberHomeNumBeforelast1 = Utils.findRequiredViewAsType(source, R.id.ll_fm_member_home_num_beforelast1, "field 'llFmMemberHomeNumBeforelast1'", LinearLayout.class);
    target.llFmMemberHomeNumBeforelast2 = Utils.findRequiredViewAsType(source, R.id.ll_fm_member_home_num_beforelast2, "field 'llFmMemberHomeNumBeforelast2'", LinearLayout.class);
    // The fragment holds a NestedScrollView here, and the cast fails if the element is any other
    // class.
    target.layoutFmMineTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_mine_title_root, "field 'layoutFmMineTitleRoot'", NestedScrollView.class);
    // GzPullToRefresh is an app widget type, so the layout element under this id must be that
    // class or a subclass for the cast to succeed.
    target.layoutFmMineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_mine_refresh_layout, "field 'layoutFmMineRefreshLayout'", GzPullToRefresh.class);
    // Starts the clickable group for the "last" period: five views that mirror the first group,
    // but with no "active" entry.
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_last_sleeping, "field 'tvDemixingMemberLastSleeping' and method 'onViewClicked'");
    target.tvDemixingMemberLastSleeping = Utils.castView(view, R.id.tv_demixing_member_last_sleeping, "field 'tvDemixingMemberLastSleeping'", TextView.class);
    tvDemixingMemberLastSleepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_last_white, "field 'tvDemixingMemberLastWhite' and method 'onViewClicked'");
    target.tvDemixingMemberLastWhite = Utils.castView(view, R.id.tv_demixing_member_last_white, "field 'tvDemixingMemberLastWhite'", TextView.class);
    tvDemixingMemberLastWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_last_senior, "field 'tvDemixingMemberLastSenior' and method 'onViewClicked'");
    target.tvDemixingMemberLastSenior = Utils.castView(view, R.id.tv_demixing_member_last_senior, "field 'tvDemixingMemberLastSenior'", TextView.class);
    tvDemixingMemberLastSeniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_last_heavy, "field 'tvDemixingMemberLastHeavy' and method 'onViewClicked'");
    target.tvDemixingMemberLastHeavy = Utils.castView(view, R.id.tv_demixing_member_last_heavy, "field 'tvDemixingMemberLastHeavy'", TextView.class);
    tvDemixingMemberLastHeavyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_demixing_member_last_overweight, "field 'tvDemixingMemberLastOverweight' and method 'onViewClicked'");
    target.tvDemixingMemberLastOverweight = Utils.castView(view, R.id.tv_demixing_member_last_overweight, "field 'tvDemixingMemberLastOverweight'", TextView.class);
    tvDemixingMemberLastOverweightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This "before last" text view has no listener and is kept only as a display field.
    target.tvFmDexixingBeforeLastActivity = Utils.findRequiredViewAsType(source, R.id.tv_fm_dexixing_before_last_activity, "field 'tvFmDexixingBeforeLastActivity'", TextView.class);
    // Starts the five clickable views of the "before last" group, wired exactly like the "last"
    // group.
    view = Utils.findRequiredView(source, R.id.tv_fm_dexixing_before_last_sleeping, "field 'tvFmDexixingBeforeLastSleeping' and method 'onViewClicked'");
    target.tvFmDexixingBeforeLastSleeping = Utils.castView(view, R.id.tv_fm_dexixing_before_last_sleeping, "field 'tvFmDexixingBeforeLastSleeping'", TextView.class);
    tvFmDexixingBeforeLastSleepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_dexixing_before_last_white, "field 'tvFmDexixingBeforeLastWhite' and method 'onViewClicked'");
    target.tvFmDexixingBeforeLastWhite = Utils.castView(view, R.id.tv_fm_dexixing_before_last_white, "field 'tvFmDexixingBeforeLastWhite'", TextView.class);
    tvFmDexixingBeforeLastWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_dexixing_before_last_senior, "field 'tvFmDexixingBeforeLastSenior' and method 'onViewClicked'");
    target.tvFmDexixingBeforeLastSenior = Utils.castView(view, R.id.tv_fm_dexixing_before_last_senior, "field 'tvFmDexixingBeforeLastSenior'", TextView.class);
    tvFmDexixingBeforeLastSeniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_dexixing_before_last_heavy, "field 'tvFmDexixingBeforeLastHeavy' and method 'onViewClicked'");
    target.tvFmDexixingBeforeLastHeavy = Utils.castView(view, R.id.tv_fm_dexixing_before_last_heavy, "field 'tvFmDexixingBeforeLastHeavy'", TextView.class);
    tvFmDexixingBeforeLastHeavyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_dexixing_before_last_overweight, "field 'tvFmDexixingBeforeLastOverweight' and method 'onViewClicked'");
    target.tvFmDexixingBeforeLastOverweight = Utils.castView(view, R.id.tv_fm_dexixing_before_last_overweight, "field 'tvFmDexixingBeforeLastOverweight'", TextView.class);
    tvFmDexixingBeforeLastOverweightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups are display-only and complete the binding; all fields exist only if
    // every lookup above succeeded.
    target.tvFmDeminxingMonthLast = Utils.findRequiredViewAsType(source, R.id.tv_fm_deminxing_Month_last, "field 'tvFmDeminxingMonthLast'", TextView.class);
    // Bound as FrameLayout; any other class under this id makes the cast throw.
    target.flMatchParentAuthority = Utils.findRequiredViewAsType(source, R.id.fl_match_parent_authority, "field 'flMatchParentAuthority'", FrameLayout.class);
    target.llMainHomeData = Utils.findRequiredViewAsType(source, R.id.ll_main_home_data, "field 'llMainHomeData'", LinearLayout.class);
  }

  /**
   * Must run at most once, after a successful constructor; a second call throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the reference to a local before clearing the field. The field is nulled first, so a
    // repeat call hits the guard even if something below throws.
    FmMemberDemixingHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // those views reachable. Each field set by the constructor is cleared here, including the
    // clickable ones.
    target.tvDemixingMemberSleeping = null;
    target.tvDemixingMemberWhite = null;
    target.tvDemixingMemberSenior = null;
    target.tvDemixingMemberHeavy = null;
    target.tvDemixingMemberOverweight = null;
    target.tvDemixingMemberActive = null;
    target.tvFmDemixingYearLast = null;
    target.tvFmDeminxingLastBtnInfo = null;
    target.tvFmDeminxingLastMemberCount = null;
    target.llFmMemberHomeViewLast = null;
    target.llFmMemberHomeNumLast1 = null;
    target.llFmMemberHomeNumLast2 = null;
    target.tvFmDemixingYearBeforeLast = null;
    target.tvFmDeminxingBeforeLastBtnInfo = null;
    target.tvFmDeminxingBeforeLastMemberCount = null;
    target.llFmMemberHomeViewBeforelast = null;
    target.llFmMemberHomeNumBeforelast1 = null;
    target.llFmMemberHomeNumBeforelast2 = null;
    target.layoutFmMineTitleRoot = null;
    target.layoutFmMineRefreshLayout = null;
    target.tvDemixingMemberLastSleeping = null;
    target.tvDemixingMemberLastWhite = null;
    target.tvDemixingMemberLastSenior = null;
    target.tvDemixingMemberLastHeavy = null;
    target.tvDemixingMemberLastOverweight = null;
    target.tvFmDexixingBeforeLastActivity = null;
    target.tvFmDexixingBeforeLastSleeping = null;
    target.tvFmDexixingBeforeLastWhite = null;
    target.tvFmDexixingBeforeLastSenior = null;
    target.tvFmDexixingBeforeLastHeavy = null;
    target.tvFmDexixingBeforeLastOverweight = null;
    target.tvFmDeminxingMonthLast = null;
    target.flMatchParentAuthority = null;
    target.llMainHomeData = null;

    // Each anonymous listener captured the final target parameter, so a view that kept it would
    // still reach the fragment. Removing the listener breaks that link, and nulling the field
    // releases the view from this object too.
    tvDemixingMemberSleepingView.setOnClickListener(null);
    tvDemixingMemberSleepingView = null;
    tvDemixingMemberWhiteView.setOnClickListener(null);
    tvDemixingMemberWhiteView = null;
    tvDemixingMemberSeniorView.setOnClickListener(null);
    tvDemixingMemberSeniorView = null;
    tvDemixingMemberHeavyView.setOnClickListener(null);
    tvDemixingMemberHeavyView = null;
    tvDemixingMemberOverweightView.setOnClickListener(null);
    tvDemixingMemberOverweightView = null;
    tvDemixingMemberActiveView.setOnClickListener(null);
    tvDemixingMemberActiveView = null;
    tvFmDeminxingLastBtnInfoView.setOnClickListener(null);
    tvFmDeminxingLastBtnInfoView = null;
    tvFmDeminxingBeforeLastBtnInfoView.setOnClickListener(null);
    tvFmDeminxingBeforeLastBtnInfoView = null;
    // The "last" group's listeners are detached in the same order they were attached.
    tvDemixingMemberLastSleepingView.setOnClickListener(null);
    tvDemixingMemberLastSleepingView = null;
    tvDemixingMemberLastWhiteView.setOnClickListener(null);
    tvDemixingMemberLastWhiteView = null;
    tvDemixingMemberLastSeniorView.setOnClickListener(null);
    tvDemixingMemberLastSeniorView = null;
    tvDemixingMemberLastHeavyView.setOnClickListener(null);
    tvDemixingMemberLastHeavyView = null;
    tvDemixingMemberLastOverweightView.setOnClickListener(null);
    tvDemixingMemberLastOverweightView = null;
    // The "before last" group goes last. After this every stored view field is null, and calling
    // unbind again would fail at the guard, not here.
    tvFmDexixingBeforeLastSleepingView.setOnClickListener(null);
    tvFmDexixingBeforeLastSleepingView = null;
    tvFmDexixingBeforeLastWhiteView.setOnClickListener(null);
    tvFmDexixingBeforeLastWhiteView = null;
    tvFmDexixingBeforeLastSeniorView.setOnClickListener(null);
    tvFmDexixingBeforeLastSeniorView = null;
    tvFmDexixingBeforeLastHeavyView.setOnClickListener(null);
    tvFmDexixingBeforeLastHeavyView = null;
    tvFmDexixingBeforeLastOverweightView.setOnClickListener(null);
    tvFmDexixingBeforeLastOverweightView = null;
  }
}
