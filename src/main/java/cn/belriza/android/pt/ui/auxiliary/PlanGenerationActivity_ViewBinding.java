/*
 * Wires PlanGenerationActivity to its layout. The constructor looks up each view id in source,
 * casts it to the field's type and stores it on the target. For the seven clickable buttons it
 * also attaches a DebouncingOnClickListener that forwards the click to onViewClicked. It keeps its
 * own references to those seven views, so unbind can detach their listeners after clearing the
 * target's fields. The constructor must run before the activity touches any bound field, and
 * unbind may succeed only once.
 */
package cn.belriza.android.pt.ui.auxiliary;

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

public class PlanGenerationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PlanGenerationActivity target;

    /**
     * The seven clickable views are held here so that unbind can still reach them to remove their
     * listeners after the target's fields are nulled.
     */
    private View viewCreateCoursePlan;
    private View viewGoalReduction;
    private View viewGoalMuscleGain;
    private View viewAbilityHigh;
    private View viewAbilityEarly;
    private View viewAbilityMiddle;
    private View viewGoalManagement;

    public PlanGenerationActivity_ViewBinding(final PlanGenerationActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout or the view has the wrong type, this throws, and
        // the quoted field description appears in the message.
        target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        // Each clickable view is looked up once and then cast, so the same View both fills the
        // field and receives the listener; the description names both the field and the handler
        // method.
        view = Utils.findRequiredView(source, R.id.btn_plan_create_ability_early, "field 'btnPlanCreateAbilityEarly' and method 'onViewClicked'");
        target.btnPlanCreateAbilityEarly = Utils.castView(view, R.id.btn_plan_create_ability_early, "field 'btnPlanCreateAbilityEarly'", Button.class);
        viewAbilityEarly = view;
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap is
        // handled as one click, for example on the create button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view itself, so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plan_create_ability_middle, "field 'btnPlanCreateAbilityMiddle' and method 'onViewClicked'");
        target.btnPlanCreateAbilityMiddle = Utils.castView(view, R.id.btn_plan_create_ability_middle, "field 'btnPlanCreateAbilityMiddle'", Button.class);
        viewAbilityMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plan_create_ability_high, "field 'btnPlanCreateAbilityHigh' and method 'onViewClicked'");
        target.btnPlanCreateAbilityHigh = Utils.castView(view, R.id.btn_plan_create_ability_high, "field 'btnPlanCreateAbilityHigh'", Button.class);
        viewAbilityHigh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container is bound as a field only and gets no click listener.
        target.llGenerationAthleticAbility = Utils.findRequiredViewAsType(source, R.id.ll_generation_athletic_ability, "field 'llGenerationAthleticAbility'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_plan_create_goal_reduction, "field 'btnPlanCreateGoalReduction' and method 'onViewClicked'");
        target.btnPlanCreateGoalReduction = Utils.castView(view, R.id.btn_plan_create_goal_reduction, "field 'btnPlanCreateGoalReduction'", Button.class);
        viewGoalReduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plan_create_goal_muscle_gain, "field 'btnPlanCreateGoalMuscleGain' and method 'onViewClicked'");
        target.btnPlanCreateGoalMuscleGain = Utils.castView(view, R.id.btn_plan_create_goal_muscle_gain, "field 'btnPlanCreateGoalMuscleGain'", Button.class);
        viewGoalMuscleGain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_plan_create_goal_management, "field 'btnPlanCreateGoalManagement' and method 'onViewClicked'");
        target.btnPlanCreateGoalManagement = Utils.castView(view, R.id.btn_plan_create_goal_management, "field 'btnPlanCreateGoalManagement'", Button.class);
        viewGoalManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The create button is bound the same way; its clicks run the validation branch of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_create_course_plan, "field 'btnCreateCoursePlan' and method 'onViewClicked'");
        target.btnCreateCoursePlan = Utils.castView(view, R.id.btn_create_course_plan, "field 'btnCreateCoursePlan'", Button.class);
        viewCreateCoursePlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlanGenerationActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails fast at the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, including the
        // layout container.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.btnPlanCreateAbilityEarly = null;
        target.btnPlanCreateAbilityMiddle = null;
        target.btnPlanCreateAbilityHigh = null;
        target.llGenerationAthleticAbility = null;
        target.btnPlanCreateGoalReduction = null;
        target.btnPlanCreateGoalMuscleGain = null;
        target.btnPlanCreateGoalManagement = null;
        target.btnCreateCoursePlan = null;

        // Each listener captures the target; removing it breaks the reference from the view back
        // to the activity.
        viewAbilityEarly.setOnClickListener(null);
        viewAbilityEarly = null;
        viewAbilityMiddle.setOnClickListener(null);
        viewAbilityMiddle = null;
        viewAbilityHigh.setOnClickListener(null);
        viewAbilityHigh = null;
        viewGoalReduction.setOnClickListener(null);
        viewGoalReduction = null;
        viewGoalMuscleGain.setOnClickListener(null);
        viewGoalMuscleGain = null;
        viewGoalManagement.setOnClickListener(null);
        viewGoalManagement = null;
        viewCreateCoursePlan.setOnClickListener(null);
        // After this, every stored view reference is null and the binding holds nothing.
        viewCreateCoursePlan = null;
    }
}
