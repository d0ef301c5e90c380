/*
 * Connects SalesPerformanceActivity's annotated fields to views in a layout and sends clicks on
 * six of those views to onViewClicked. The constructor does every lookup against source and
 * assigns the results to target. It keeps its own references to the six clickable views so that
 * unbind can detach their listeners later. unbind reverses both steps and may run only once per
 * binding.
 */
package cn.belriza.android.pt.ui.sales;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

/**
 * 主页  ->  销售业绩
 *
 */
public class SalesPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is what makes a second unbind fail.
   */
  private SalesPerformanceActivity target;

  /**
   * The six View fields exist only so unbind can remove the click listeners; nothing else reads
   * them.
   */
  private View viewCleanClass;

  private View viewPersonalEducation;

  private View viewMembership;

  private View viewEndPickTime;

  private View viewStartPickTime;

  private View viewPerformanceSelect;

  /**
   * Every lookup is required: if an id is absent from source, the lookup throws. A layout missing
   * any of these views therefore fails at bind time instead of leaving a null field.
   */
  public SalesPerformanceActivity_ViewBinding(final SalesPerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // Each clickable view is fetched as a plain View first, so the same reference can be kept for
    // listener removal. It is then cast to the field's type, and castView throws if the view has a
    // different type.
    view = Utils.findRequiredView(source, R.id.tv_sales_start_pick_time, "field 'tvSalesStartPickTime' and method 'onViewClicked'");
    target.tvSalesStartPickTime = Utils.castView(view, R.id.tv_sales_start_pick_time, "field 'tvSalesStartPickTime'", TextView.class);
    viewStartPickTime = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap does not open two pickers or send two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_end_pick_time, "field 'tvSalesEndPickTime' and method 'onViewClicked'");
    target.tvSalesEndPickTime = Utils.castView(view, R.id.tv_sales_end_pick_time, "field 'tvSalesEndPickTime'", TextView.class);
    viewEndPickTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_info_list_membership, "field 'llSalesInfoListMembership' and method 'onViewClicked'");
    target.llSalesInfoListMembership = Utils.castView(view, R.id.ll_sales_info_list_membership, "field 'llSalesInfoListMembership'", LinearLayout.class);
    viewMembership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_info_list_personal_education, "field 'llSalesInfoListPersonalEducation' and method 'onViewClicked'");
    target.llSalesInfoListPersonalEducation = Utils.castView(view, R.id.ll_sales_info_list_personal_education, "field 'llSalesInfoListPersonalEducation'", LinearLayout.class);
    viewPersonalEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_info_list_personal_education_clean_class, "field 'llSalesInfoListPersonalEducationCleanClass' and method 'onViewClicked'");
    target.llSalesInfoListPersonalEducationCleanClass = Utils.castView(view, R.id.ll_sales_info_list_personal_education_clean_class, "field 'llSalesInfoListPersonalEducationCleanClass'", LinearLayout.class);
    viewCleanClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and the three result text views have no click handler, so they are assigned
    // directly and no View reference is kept.
    target.flSalesInfoList = Utils.findRequiredViewAsType(source, R.id.fl_sales_info_list, "field 'flSalesInfoList'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_performance_select, "field 'btnPerformanceSelect' and method 'onViewClicked'");
    target.btnPerformanceSelect = Utils.castView(view, R.id.btn_performance_select, "field 'btnPerformanceSelect'", Button.class);
    viewPerformanceSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSalesPerfInfoTvMemberCard = Utils.findRequiredViewAsType(source, R.id.layout_sales_perf_info_tv_member_card, "field 'layoutSalesPerfInfoTvMemberCard'", TextView.class);
    target.layoutSalesPerfInfoTvCoach = Utils.findRequiredViewAsType(source, R.id.layout_sales_perf_info_tv_coach, "field 'layoutSalesPerfInfoTvCoach'", TextView.class);
    target.layoutSalesPerfInfoTvCoachClean = Utils.findRequiredViewAsType(source, R.id.layout_sales_perf_info_tv_coach_clean, "field 'layoutSalesPerfInfoTvCoachClean'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesPerformanceActivity target = this.target;
    // A second call finds target already null here and throws instead of going on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.tvSalesStartPickTime = null;
    target.tvSalesEndPickTime = null;
    target.llSalesInfoListMembership = null;
    target.llSalesInfoListPersonalEducation = null;
    target.llSalesInfoListPersonalEducationCleanClass = null;
    target.flSalesInfoList = null;
    target.btnPerformanceSelect = null;
    target.layoutSalesPerfInfoTvMemberCard = null;
    target.layoutSalesPerfInfoTvCoach = null;
    target.layoutSalesPerfInfoTvCoachClean = null;

    // Each listener captures the target activity, so it is removed from its view before the
    // reference is dropped; otherwise the view would keep the activity reachable.
    viewStartPickTime.setOnClickListener(null);
    viewStartPickTime = null;
    viewEndPickTime.setOnClickListener(null);
    viewEndPickTime = null;
    viewMembership.setOnClickListener(null);
    viewMembership = null;
    viewPersonalEducation.setOnClickListener(null);
    viewPersonalEducation = null;
    viewCleanClass.setOnClickListener(null);
    viewCleanClass = null;
    viewPerformanceSelect.setOnClickListener(null);
    viewPerformanceSelect = null;
  }
}
