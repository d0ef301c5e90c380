/*
 * Lets the user pick one athletic ability level and one training goal from two groups of three
 * buttons, then opens CourseReportActivity. Clicks arrive through onViewClicked, which marks the
 * tapped button as selected, clears the other two in its group and records a code from 1 to 3. The
 * create button checks that both choices are set and shows a toast for the first one missing.
 * Otherwise it logs the pair, starts the report screen and finishes this one.
 */
package cn.belriza.android.pt.ui.auxiliary;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.ui.auxiliary.course.report.CourseReportActivity;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.StatusBarUtil;

public class PlanGenerationActivity extends BaseActivityWrapper {


    /*
     *  界面管理
     */
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.btn_plan_create_ability_early)
    Button btnPlanCreateAbilityEarly;
    @BindView(R.id.btn_plan_create_ability_middle)
    Button btnPlanCreateAbilityMiddle;
    @BindView(R.id.btn_plan_create_ability_high)
    Button btnPlanCreateAbilityHigh;
    @BindView(R.id.ll_generation_athletic_ability)
    LinearLayout llGenerationAthleticAbility;
    @BindView(R.id.btn_plan_create_goal_reduction)
    Button btnPlanCreateGoalReduction;
    @BindView(R.id.btn_plan_create_goal_muscle_gain)
    Button btnPlanCreateGoalMuscleGain;
    @BindView(R.id.btn_plan_create_goal_management)
    Button btnPlanCreateGoalManagement;
    @BindView(R.id.btn_create_course_plan)
    Button btnCreateCoursePlan;

    @Override
    public void initViews() {
        // Must run first: the title bar fields used below stay null until ButterKnife fills them
        // from the layout that the base class has already set.
        ButterKnife.bind(this);
        // Both the status bar and the title root use the same color resource; if that lookup
        // fails, loadColor yields 0 and both become transparent.
        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));

        layoutTitleTvTitle.setText(loadString(R.string.auxiliary_tx_plan_generation));
        // 返回键
        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //---------------------------------运动能力

    //运动能力，0 表示未选择
    private int selectedAbility = 0;
    //运动目的，0 表示未选择
    private int selectedGoal = 0;

    /**
     * Reached through the debounced listeners that PlanGenerationActivity_ViewBinding attaches,
     * not through listeners set in this class.
     */
    @OnClick({R.id.btn_plan_create_ability_early, R.id.btn_plan_create_ability_middle, R.id.btn_plan_create_ability_high,
            R.id.btn_plan_create_goal_reduction, R.id.btn_plan_create_goal_muscle_gain, R.id.btn_plan_create_goal_management,
            R.id.btn_create_course_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each group behaves like a radio group: the tapped button is selected and its two
            // siblings are cleared. Tapping the already selected button again leaves the state and
            // the value unchanged.
            case R.id.btn_plan_create_ability_early:
                btnPlanCreateAbilityEarly.setSelected(true);
                selectedAbility = 1;
                btnPlanCreateAbilityMiddle.setSelected(false);
                btnPlanCreateAbilityHigh.setSelected(false);
                break;
            case R.id.btn_plan_create_ability_middle:
                btnPlanCreateAbilityMiddle.setSelected(true);
                selectedAbility = 2;
                btnPlanCreateAbilityEarly.setSelected(false);
                btnPlanCreateAbilityHigh.setSelected(false);
                break;
            case R.id.btn_plan_create_ability_high:
                selectedAbility = 3;
                btnPlanCreateAbilityHigh.setSelected(true);
                btnPlanCreateAbilityEarly.setSelected(false);
                btnPlanCreateAbilityMiddle.setSelected(false);
                break;

            // Goal codes follow the same pattern: 1 for reduction, 2 for muscle gain and 3 for
            // management.
            case R.id.btn_plan_create_goal_reduction:
                selectedGoal = 1;
                btnPlanCreateGoalReduction.setSelected(true);
                btnPlanCreateGoalMuscleGain.setSelected(false);
                btnPlanCreateGoalManagement.setSelected(false);
                break;
            case R.id.btn_plan_create_goal_muscle_gain:
                selectedGoal = 2;
                btnPlanCreateGoalMuscleGain.setSelected(true);
                btnPlanCreateGoalReduction.setSelected(false);
                btnPlanCreateGoalManagement.setSelected(false);

                break;
            case R.id.btn_plan_create_goal_management:
                selectedGoal = 3;
                btnPlanCreateGoalManagement.setSelected(true);
                btnPlanCreateGoalReduction.setSelected(false);
                btnPlanCreateGoalMuscleGain.setSelected(false);
                break;

            case R.id.btn_create_course_plan:
                // Ability is checked before goal, so with neither chosen only the ability prompt
                // appears.
                if (selectedAbility == 0) {
                    GzToast.instance(this).show("请选择运动能力");
                } else if (selectedGoal == 0) {
                    GzToast.instance(this).show("请选择运动目的");
                } else {
                    // For example, picking middle and then muscle gain logs ability 2 and goal 2.
                    // The Intent below carries no extras.
                    GzLog.e("PlanGenerationActivity", "运动能力:" + selectedAbility + "运动目的：" + selectedGoal);
                    startActivity(new Intent(this, CourseReportActivity.class));
                    // Finishing removes this screen from the back stack, so pressing back from the
                    // report skips it.
                    finish();
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that BaseActivityWrapper.onCreate sets before it calls onPreInit and
        // initViews.
        return R.layout.activity_plan_generation;
    }
}
