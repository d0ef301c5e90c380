/*
 * Connects the activity's annotated fields to views found in the given root and sends clicks on
 * the title and the month label to onViewClicked. The constructor does all the lookups and stores
 * the two clickable views so that unbind can later remove their listeners. Calling unbind clears
 * every field and listener and may be called only once.
 */
package cn.belriza.android.pt.ui.member.track.anaerobic;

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

public class AnaerobicExerciseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private AnaerobicExerciseActivity target;

    private View titleView;
    private View timePickView;

    public AnaerobicExerciseActivity_ViewBinding(final AnaerobicExerciseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once with an exception naming the field if the view is missing or
        // of the wrong type, so an incomplete layout breaks at bind time, not later on first use.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
        target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        // Stored so that unbind can remove this listener; the field on the activity is cleared
        // separately.
        titleView = view;
        // The debouncing listener drops a click that arrives too soon after another, so a fast
        // double tap cannot open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.llTopBgView = Utils.findRequiredViewAsType(source, R.id.ll_top_bg_view, "field 'llTopBgView'", LinearLayout.class);
        target.flTabTitleInfo = Utils.findRequiredViewAsType(source, R.id.fl_tab_title_info, "field 'flTabTitleInfo'", FrameLayout.class);
        target.anaerobicExerciseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.anaerobic_exercise_refresh_layout, "field 'anaerobicExerciseRefreshLayout'", GzRefreshLayout.class);
        target.tvAnaerobicAllKg = Utils.findRequiredViewAsType(source, R.id.tv_anaerobic_all_kg, "field 'tvAnaerobicAllKg'", TextView.class);
        target.tvAnaerobicAllTime = Utils.findRequiredViewAsType(source, R.id.tv_anaerobic_all_time, "field 'tvAnaerobicAllTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_anaerobic_time_pick_view, "field 'tvAnaerobicTimePickView' and method 'onViewClicked'");
        target.tvAnaerobicTimePickView = Utils.castView(view, R.id.tv_anaerobic_time_pick_view, "field 'tvAnaerobicTimePickView'", TextView.class);
        timePickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AnaerobicExerciseActivity target = this.target;
        // A second unbind throws here instead of failing later on the already-cleared click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.llTopBgView = null;
        target.flTabTitleInfo = null;
        target.anaerobicExerciseRefreshLayout = null;
        target.tvAnaerobicAllKg = null;
        target.tvAnaerobicAllTime = null;
        target.tvAnaerobicTimePickView = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, and through
        // them the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        timePickView.setOnClickListener(null);
        timePickView = null;
    }
}
