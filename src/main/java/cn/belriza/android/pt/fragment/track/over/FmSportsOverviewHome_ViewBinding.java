/*
 * Connects the views of the sports overview layout to the fields of an FmSportsOverviewHome and
 * later clears them. The constructor finds each view under the given source by id, casts it to the
 * expected widget type and stores it in the target's field. The four category rows also get a
 * debouncing click listener that forwards each click to the target's onViewClicked. Those four row
 * views are kept in this object's own fields so unbind can detach their listeners. unbind may run
 * only once after construction; it nulls the target's view fields and this object's references.
 */
package cn.belriza.android.pt.fragment.track.over;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.CustomViewProgress;

/**
 * Holds the target until unbind. A null target means the bindings were already cleared, which is
 * how unbind detects a second call.
 */
public class FmSportsOverviewHome_ViewBinding implements Unbinder {
  private FmSportsOverviewHome target;

  /**
   * Kept only so unbind can remove the click listener from the aerobic row. The next three fields
   * play the same role for the anaerobic, private class and group exercise rows.
   */
  private View viewAerobic;

  private View viewAnaerobic;

  private View viewPrivateClass;

  private View viewGroupExercise;

  /**
   * Binding happens here rather than lazily, so a layout that lacks one of these ids, or has a
   * view of another class under one of them, fails during construction. In that case
   * findRequiredView or castView throws, and the field and method names in the description strings
   * appear in the exception message.
   */
  public FmSportsOverviewHome_ViewBinding(final FmSportsOverviewHome target, View source) {
    this.target = target;

    // A single local is reused for each clickable row, which goes through the same steps in order:
    // find it, cast it into the target field, remember it here, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_fm_sports_overview_aerobic, "field 'llFmSportsOverviewAerobic' and method 'onViewClicked'");
    target.llFmSportsOverviewAerobic = Utils.castView(view, R.id.ll_fm_sports_overview_aerobic, "field 'llFmSportsOverviewAerobic'", LinearLayout.class);
    viewAerobic = view;
    // Repeated taps that come faster than the debounce allows are dropped before they reach the
    // target. All four rows call the same onViewClicked, so the target has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm_sports_overview_anaerobic, "field 'llFmSportsOverviewAnaerobic' and method 'onViewClicked'");
    target.llFmSportsOverviewAnaerobic = Utils.castView(view, R.id.ll_fm_sports_overview_anaerobic, "field 'llFmSportsOverviewAnaerobic'", LinearLayout.class);
    viewAnaerobic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm_sports_overview_private_class, "field 'llFmSportsOverviewPrivateClass' and method 'onViewClicked'");
    target.llFmSportsOverviewPrivateClass = Utils.castView(view, R.id.ll_fm_sports_overview_private_class, "field 'llFmSportsOverviewPrivateClass'", LinearLayout.class);
    viewPrivateClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm_sports_overview_group_exercise, "field 'llFmSportsOverviewGroupExercise' and method 'onViewClicked'");
    target.llFmSportsOverviewGroupExercise = Utils.castView(view, R.id.ll_fm_sports_overview_group_exercise, "field 'llFmSportsOverviewGroupExercise'", LinearLayout.class);
    viewGroupExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining text views and the progress bar get no listener. They are looked up and cast
    // in one step, and this object keeps no reference to them.
    target.tvSportsOverviewArriveWeek = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_arrive_week, "field 'tvSportsOverviewArriveWeek'", TextView.class);
    target.tvSportsOverviewArriveMonth = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_arrive_month, "field 'tvSportsOverviewArriveMonth'", TextView.class);
    target.tvSportsOverviewTimeForMovement = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_time_for_movement, "field 'tvSportsOverviewTimeForMovement'", TextView.class);
    target.tvSportsOverviewAerobicTime = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_aerobic_time, "field 'tvSportsOverviewAerobicTime'", TextView.class);
    target.tvSportsOverviewAerobicExercise = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_aerobic_exercise, "field 'tvSportsOverviewAerobicExercise'", TextView.class);
    target.tvSportsOverviewAerobicMileage = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_aerobic_mileage, "field 'tvSportsOverviewAerobicMileage'", TextView.class);
    target.tvSportsOverviewAnaerobicTime = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_anaerobic_time, "field 'tvSportsOverviewAnaerobicTime'", TextView.class);
    target.tvSportsOverviewAnaerobicExercise = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_anaerobic_exercise, "field 'tvSportsOverviewAnaerobicExercise'", TextView.class);
    target.tvSportsOverviewAnaerobicWeight = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_anaerobic_weight, "field 'tvSportsOverviewAnaerobicWeight'", TextView.class);
    target.tvSportsOverviewPrivateTime = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_private_time, "field 'tvSportsOverviewPrivateTime'", TextView.class);
    target.tvSportsOverviewPrivateLesson = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_private_lesson, "field 'tvSportsOverviewPrivateLesson'", TextView.class);
    target.tvSportsOverviewPrivateAppointment = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_private_appointment, "field 'tvSportsOverviewPrivateAppointment'", TextView.class);
    target.tvSportsOverviewGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_group_time, "field 'tvSportsOverviewGroupTime'", TextView.class);
    target.tvSportsOverviewGroupClass = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_group_class, "field 'tvSportsOverviewGroupClass'", TextView.class);
    target.tvSportsOverviewGroupType = Utils.findRequiredViewAsType(source, R.id.tv_sports_overview_group_type, "field 'tvSportsOverviewGroupType'", TextView.class);
    target.progressBarSport = Utils.findRequiredViewAsType(source, R.id.progress_bar_sport, "field 'progressBarSport'", CustomViewProgress.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing starts. A second
    // call therefore finds null and throws instead of clearing twice.
    FmSportsOverviewHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the target's view fields are null, so any code in the target that reads
    // them after unbind sees null rather than views of the old layout.
    target.llFmSportsOverviewAerobic = null;
    target.llFmSportsOverviewAnaerobic = null;
    target.llFmSportsOverviewPrivateClass = null;
    target.llFmSportsOverviewGroupExercise = null;
    target.tvSportsOverviewArriveWeek = null;
    target.tvSportsOverviewArriveMonth = null;
    target.tvSportsOverviewTimeForMovement = null;
    target.tvSportsOverviewAerobicTime = null;
    target.tvSportsOverviewAerobicExercise = null;
    target.tvSportsOverviewAerobicMileage = null;
    target.tvSportsOverviewAnaerobicTime = null;
    target.tvSportsOverviewAnaerobicExercise = null;
    target.tvSportsOverviewAnaerobicWeight = null;
    target.tvSportsOverviewPrivateTime = null;
    target.tvSportsOverviewPrivateLesson = null;
    target.tvSportsOverviewPrivateAppointment = null;
    target.tvSportsOverviewGroupTime = null;
    target.tvSportsOverviewGroupClass = null;
    target.tvSportsOverviewGroupType = null;
    target.progressBarSport = null;

    // Each row still holds an anonymous listener that captures the target, so the listener is
    // removed before the row reference is dropped.
    viewAerobic.setOnClickListener(null);
    viewAerobic = null;
    viewAnaerobic.setOnClickListener(null);
    viewAnaerobic = null;
    viewPrivateClass.setOnClickListener(null);
    viewPrivateClass = null;
    viewGroupExercise.setOnClickListener(null);
    viewGroupExercise = null;
  }
}
