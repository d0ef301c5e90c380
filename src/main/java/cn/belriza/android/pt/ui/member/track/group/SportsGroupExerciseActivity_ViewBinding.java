/*
 * Binds the activity's view fields and click handlers in the ButterKnife style. The constructor
 * looks up each required view in source by id and assigns it to the matching field on the
 * activity. It routes clicks on the title text and on the month label through debouncing listeners
 * to onViewClicked. unbind nulls those fields, detaches both listeners and may run only once.
 */
package cn.belriza.android.pt.ui.member.track.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

public class SportsGroupExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind call finds it null and throws.
   */
  private SportsGroupExerciseActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View titleTvView;
  private View pickTimeView;

  public SportsGroupExerciseActivity_ViewBinding(SportsGroupExerciseActivity target, View source) {
    this.target = target;

    // Throws with this description if the id is missing from source or the view is not an
    // ImageView.
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    View view;
    // Looked up untyped first because the same view both fills a field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
    target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    titleTvView = view;
    // Rapid repeat taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.llTopBgView = Utils.findRequiredViewAsType(source, R.id.ll_top_bg_view, "field 'llTopBgView'", LinearLayout.class);
    target.tvSportsGroupExerciseSportsCount = Utils.findRequiredViewAsType(source, R.id.tv_sports_group_exercise_sports_count, "field 'tvSportsGroupExerciseSportsCount'", TextView.class);
    target.tvSportsGroupExerciseSportsValue = Utils.findRequiredViewAsType(source, R.id.tv_sports_group_exercise_sports_value, "field 'tvSportsGroupExerciseSportsValue'", TextView.class);
    target.flTabTitleInfo = Utils.findRequiredViewAsType(source, R.id.fl_tab_title_info, "field 'flTabTitleInfo'", FrameLayout.class);
    target.sportsGroupExerciseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sports_group_exercise_refreshLayout, "field 'sportsGroupExerciseRefreshLayout'", GzRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sports_group_exercise_pick_time, "field 'tvSportsGroupExercisePickTime' and method 'onViewClicked'");
    target.tvSportsGroupExercisePickTime = Utils.castView(view, R.id.tv_sports_group_exercise_pick_time, "field 'tvSportsGroupExercisePickTime'", TextView.class);
    pickTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SportsGroupExerciseActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.llTopBgView = null;
    target.tvSportsGroupExerciseSportsCount = null;
    target.tvSportsGroupExerciseSportsValue = null;
    target.flTabTitleInfo = null;
    target.sportsGroupExerciseRefreshLayout = null;
    target.tvSportsGroupExercisePickTime = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    pickTimeView.setOnClickListener(null);
    pickTimeView = null;
  }
}
