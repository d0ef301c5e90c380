/*
 * Looks up the activity's views by resource id inside a given root view, casts each one to its
 * expected widget type and stores it in the matching field of the target activity. Views that
 * should respond to taps also get a debouncing click listener, and every one of those listeners
 * forwards to the single target.onViewClicked(View) handler. The binder keeps its own reference to
 * each view it attached a listener to. The constructor does all binding in one pass and needs the
 * layout to be inflated under source already. unbind reverses it by nulling the activity's fields
 * and detaching the listeners, and may run only once per binder.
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
 * Implements Unbinder so the owner can hold this object as the handle for releasing its bindings.
 * One binder serves exactly one target: the target is set in the constructor and cleared in
 * unbind, and the binder is not meant to be rebound to another activity afterwards.
 */
public class ModuleHeavyMemberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind reads it to detect a second call, so
     * setting it to null is what marks this binder as spent.
     */
    private ModuleHeavyMemberActivity target;
    /**
     * Each of these View fields holds the same view instance the constructor attached a click
     * listener to. unbind nulls the activity's own fields first, so without these copies it could
     * no longer reach the views to detach their listeners. Views bound without a listener get no
     * such field here.
     */
    private View layoutTitleBtnBackView;
    private View layoutTitleTvTitleView;
    private View layoutTitleBtnRightView;
    private View tvSportPreferenceView;
    private View ivSportPreferenceView;
    private View rlSportPreferenceView;
    private View tvTradingInformationView;
    private View ivTradingInformationView;
    private View rlTradingInformationView;
    private View tvArrivalSituationView;
    private View ivArrivalSituationView;
    private View rlArrivalSituationView;
    private View aerobicOption0View;
    private View aerobicOption1View;
    private View aerobicOption2View;
    private View anaerobicOption0View;
    private View anaerobicOption1View;
    private View anaerobicOption2View;
    private View privateOption0View;
    private View privateOption1View;
    private View privateOption2View;
    private View groupOption0View;
    private View groupOption1View;
    private View groupOption2View;
    private View btnSureView;
    private View memberFrameLayoutView;
    private View privateCoachSurplusMinView;
    private View privateCoachSurplusMaxView;
    private View privateHome0View;
    private View privateHome1View;
    private View privateHome2View;
    private View membercardSurplusMinView;
    private View membercardSurplusMaxView;
    private View membercardDay0View;
    private View membercardDay1View;
    private View membercardDay2View;
    /**
     * The click-target fields, the constructor blocks and the detach calls in unbind all follow
     * the same order. Adding a clickable control therefore touches three places: a field here, a
     * find, cast, remember and listen block in the constructor, and a null plus listener removal
     * in unbind. Leaving out the removal keeps the activity reachable from that view through its
     * listener.
     */
    private View arrivalStartTimeView;
    private View arrivalEndTimeView;
    private View consecutive7DayView;
    private View consecutive14DayView;
    private View consecutive30DayView;
    private View btnResetView;

    /**
     * Must be given the view tree that contains every id used below, and source is only read here,
     * never stored. Lookups run top to bottom and stop at the first failure. An exception leaves
     * the fields above it assigned and those below it untouched. In that case the constructor
     * never completes, so the caller gets no Unbinder to release the partial bindings.
     */
    public ModuleHeavyMemberActivity_ViewBinding(final ModuleHeavyMemberActivity target, View source) {
        // Stored before any lookup so unbind can reach the activity later. The listeners below do
        // not read this field; they capture the final parameter instead, which is why unbind must
        // detach them to drop that reference.
        this.target = target;

        // Scratch variable reused by every block. It holds the raw lookup result so the same
        // instance can be cast into the activity field, remembered in a binder field and given a
        // listener without a second lookup.
        View view;
        // findRequiredView throws IllegalStateException when no view with this id exists under
        // source. The description string only feeds that message. For example, a layout lacking
        // layout_title_btn_back fails with text naming field 'layoutTitleBtnBack' and method
        // 'onViewClicked', which tells the maintainer both the field and the handler affected.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView.class. If the layout declares some
        // other widget under this id, it throws IllegalStateException carrying the description
        // instead of a bare ClassCastException.
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // Kept apart from target.layoutTitleBtnBack because unbind sets the activity field to null
        // before it detaches the listener, and needs this copy to do so.
        layoutTitleBtnBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. Its guard is re-armed by a runnable posted to the main thread and is shared by
        // every such listener. So two different controls tapped within the same frame produce only
        // one callback, not one per control.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method with the tapped view.
                // The activity therefore has to tell controls apart from v itself, for example by
                // comparing its id, and a new control added here reaches the handler with no other
                // hint.
                target.onViewClicked(v);
            }
        });
        // The title text is clickable too and routes to the same handler as the back button. It
        // follows the same sequence of find, cast to TextView, remember for unbind, then attach
        // the listener.
        view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
        target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        layoutTitleTvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Typed as TextView rather than ImageView, so the layout must declare a TextView or a
        // subclass under layout_title_btn_right. Swapping it for an image in the layout would fail
        // the cast at bind time.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        layoutTitleBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call with the same
        // exceptions. It is used for views that get no click listener, which is why no binder
        // field keeps them and unbind only nulls them on the activity.
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        // Cast to the app's own GzRefreshLayout, so the layout must use that class or a subclass
        // for this id. A plain container under this id would fail castView when the activity
        // binds.
        target.moduleSleepMemberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_sleep_member_refresh_layout, "field 'moduleSleepMemberRefreshLayout'", GzRefreshLayout.class);
        target.tvModuleMemberTitleMonth = Utils.findRequiredViewAsType(source, R.id.tv_module_member_title_month, "field 'tvModuleMemberTitleMonth'", TextView.class);
        // Sport preference, trading information and arrival situation each bind a label TextView,
        // an icon ImageView and an enclosing RelativeLayout. All three views of every group get a
        // listener, so a tap on the label, the icon or the row reaches onViewClicked as a
        // different view. The handler has to accept all three ids for one action.
        view = Utils.findRequiredView(source, R.id.tv_main_module_member_sport_preference, "field 'tvMainModuleMemberSportPreference' and method 'onViewClicked'");
        target.tvMainModuleMemberSportPreference = Utils.castView(view, R.id.tv_main_module_member_sport_preference, "field 'tvMainModuleMemberSportPreference'", TextView.class);
        tvSportPreferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_module_member_sport_preference, "field 'ivMainModuleMemberSportPreference' and method 'onViewClicked'");
        target.ivMainModuleMemberSportPreference = Utils.castView(view, R.id.iv_main_module_member_sport_preference, "field 'ivMainModuleMemberSportPreference'", ImageView.class);
        ivSportPreferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The row is clickable in addition to its children. When a child with its own click
        // listener sits under the finger, Android lets that child consume the touch. In that case
        // the handler receives the child's view, not the row's.
        view = Utils.findRequiredView(source, R.id.rl_main_module_member_sport_preference, "field 'rlMainModuleMemberSportPreference' and method 'onViewClicked'");
        target.rlMainModuleMemberSportPreference = Utils.castView(view, R.id.rl_main_module_member_sport_preference, "field 'rlMainModuleMemberSportPreference'", RelativeLayout.class);
        rlSportPreferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same three-part pattern as the sport preference group above. Each view is kept in its
        // own binder field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_main_module_member_trading_information, "field 'tvMainModuleMemberTradingInformation' and method 'onViewClicked'");
        target.tvMainModuleMemberTradingInformation = Utils.castView(view, R.id.tv_main_module_member_trading_information, "field 'tvMainModuleMemberTradingInformation'", TextView.class);
        tvTradingInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_module_member_trading_information, "field 'ivMainModuleMemberTradingInformation' and method 'onViewClicked'");
        target.ivMainModuleMemberTradingInformation = Utils.castView(view, R.id.iv_main_module_member_trading_information, "field 'ivMainModuleMemberTradingInformation'", ImageView.class);
        ivTradingInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_module_member_trading_information, "field 'rlMainModuleMemberTradingInformation' and method 'onViewClicked'");
        target.rlMainModuleMemberTradingInformation = Utils.castView(view, R.id.rl_main_module_member_trading_information, "field 'rlMainModuleMemberTradingInformation'", RelativeLayout.class);
        rlTradingInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same three-part pattern again, for the arrival situation group. Its text, icon and row
        // all end up in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_main_module_member_arrival_situation, "field 'tvMainModuleMemberArrivalSituation' and method 'onViewClicked'");
        target.tvMainModuleMemberArrivalSituation = Utils.castView(view, R.id.tv_main_module_member_arrival_situation, "field 'tvMainModuleMemberArrivalSituation'", TextView.class);
        tvArrivalSituationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_module_member_arrival_situation, "field 'ivMainModuleMemberArrivalSituation' and method 'onViewClicked'");
        target.ivMainModuleMemberArrivalSituation = Utils.castView(view, R.id.iv_main_module_member_arrival_situation, "field 'ivMainModuleMemberArrivalSituation'", ImageView.class);
        ivArrivalSituationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_module_member_arrival_situation, "field 'rlMainModuleMemberArrivalSituation' and method 'onViewClicked'");
        target.rlMainModuleMemberArrivalSituation = Utils.castView(view, R.id.rl_main_module_member_arrival_situation, "field 'rlMainModuleMemberArrivalSituation'", RelativeLayout.class);
        rlArrivalSituationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The aerobic, anaerobic, private and group option rows come as three numbered
        // LinearLayouts each, suffixed 0 to 2, and every row gets a listener. The TextViews with
        // matching numbers are bound near the end of the constructor without listeners, so only
        // the rows themselves are registered as tap targets here.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_0, "field 'llPopSportPreferenceAerobic0' and method 'onViewClicked'");
        target.llPopSportPreferenceAerobic0 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_0, "field 'llPopSportPreferenceAerobic0'", LinearLayout.class);
        aerobicOption0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_1, "field 'llPopSportPreferenceAerobic1' and method 'onViewClicked'");
        target.llPopSportPreferenceAerobic1 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_1, "field 'llPopSportPreferenceAerobic1'", LinearLayout.class);
        aerobicOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_2, "field 'llPopSportPreferenceAerobic2' and method 'onViewClicked'");
        target.llPopSportPreferenceAerobic2 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_2, "field 'llPopSportPreferenceAerobic2'", LinearLayout.class);
        aerobicOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Anaerobic rows 0 to 2 use the same find, cast, remember and listen sequence as the
        // aerobic rows.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_0, "field 'llPopSportPreferenceAnaerobic0' and method 'onViewClicked'");
        target.llPopSportPreferenceAnaerobic0 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_0, "field 'llPopSportPreferenceAnaerobic0'", LinearLayout.class);
        anaerobicOption0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_1, "field 'llPopSportPreferenceAnaerobic1' and method 'onViewClicked'");
        target.llPopSportPreferenceAnaerobic1 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_1, "field 'llPopSportPreferenceAnaerobic1'", LinearLayout.class);
        anaerobicOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_2, "field 'llPopSportPreferenceAnaerobic2' and method 'onViewClicked'");
        target.llPopSportPreferenceAnaerobic2 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_2, "field 'llPopSportPreferenceAnaerobic2'", LinearLayout.class);
        anaerobicOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Private rows 0 to 2 also share the single handler, so each must be distinguished there
        // by its own id.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_0, "field 'llPopSportPreferencePrivate0' and method 'onViewClicked'");
        target.llPopSportPreferencePrivate0 = Utils.castView(view, R.id.ll_pop_sport_preference_private_0, "field 'llPopSportPreferencePrivate0'", LinearLayout.class);
        privateOption0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_1, "field 'llPopSportPreferencePrivate1' and method 'onViewClicked'");
        target.llPopSportPreferencePrivate1 = Utils.castView(view, R.id.ll_pop_sport_preference_private_1, "field 'llPopSportPreferencePrivate1'", LinearLayout.class);
        privateOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_2, "field 'llPopSportPreferencePrivate2' and method 'onViewClicked'");
        target.llPopSportPreferencePrivate2 = Utils.castView(view, R.id.ll_pop_sport_preference_private_2, "field 'llPopSportPreferencePrivate2'", LinearLayout.class);
        privateOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group rows 0 to 2 close the four option sets. Each of them keeps a binder field so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_0, "field 'llPopSportPreferenceGroup0' and method 'onViewClicked'");
        target.llPopSportPreferenceGroup0 = Utils.castView(view, R.id.ll_pop_sport_preference_group_0, "field 'llPopSportPreferenceGroup0'", LinearLayout.class);
        groupOption0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_1, "field 'llPopSportPreferenceGroup1' and method 'onViewClicked'");
        target.llPopSportPreferenceGroup1 = Utils.castView(view, R.id.ll_pop_sport_preference_group_1, "field 'llPopSportPreferenceGroup1'", LinearLayout.class);
        groupOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_2, "field 'llPopSportPreferenceGroup2' and method 'onViewClicked'");
        target.llPopSportPreferenceGroup2 = Utils.castView(view, R.id.ll_pop_sport_preference_group_2, "field 'llPopSportPreferenceGroup2'", LinearLayout.class);
        groupOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three numbered home layouts are only looked up and cast here. Nothing in this binder
        // makes them clickable.
        target.llPopHomeLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout1, "field 'llPopHomeLayout1'", LinearLayout.class);
        target.llPopHomeLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout2, "field 'llPopHomeLayout2'", LinearLayout.class);
        target.llPopHomeLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout3, "field 'llPopHomeLayout3'", LinearLayout.class);
        // The confirm button shares onViewClicked with every other control in this activity.
        // Whatever it triggers depends entirely on the handler recognising this view.
        view = Utils.findRequiredView(source, R.id.tv_pop_home_btn_sure, "field 'tvPopHomeBtnSure' and method 'onViewClicked'");
        target.tvPopHomeBtnSure = Utils.castView(view, R.id.tv_pop_home_btn_sure, "field 'tvPopHomeBtnSure'", TextView.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Attaching a click listener makes a FrameLayout clickable. Taps on its own area are then
        // consumed by it and reach onViewClicked, instead of passing through to views behind it.
        view = Utils.findRequiredView(source, R.id.fl_modeul_member_framelayout, "field 'flModeulMemberFramelayout' and method 'onViewClicked'");
        target.flModeulMemberFramelayout = Utils.castView(view, R.id.fl_modeul_member_framelayout, "field 'flModeulMemberFramelayout'", FrameLayout.class);
        memberFrameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llModuelMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_moduel_member_layout, "field 'llModuelMemberLayout'", LinearLayout.class);
        // The min and max EditTexts also get click listeners. When an EditText takes focus on its
        // first tap, Android does not report that tap as a click, so the handler may see a click
        // only from a later tap. It cannot rely on seeing every tap on these fields.
        view = Utils.findRequiredView(source, R.id.et_pop_home_private_coachsurplusMin, "field 'etPopHomePrivateCoachsurplusMin' and method 'onViewClicked'");
        target.etPopHomePrivateCoachsurplusMin = Utils.castView(view, R.id.et_pop_home_private_coachsurplusMin, "field 'etPopHomePrivateCoachsurplusMin'", EditText.class);
        privateCoachSurplusMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_pop_home_private_coachsurplusMax, "field 'etPopHomePrivateCoachsurplusMax' and method 'onViewClicked'");
        target.etPopHomePrivateCoachsurplusMax = Utils.castView(view, R.id.et_pop_home_private_coachsurplusMax, "field 'etPopHomePrivateCoachsurplusMax'", EditText.class);
        privateCoachSurplusMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Private home rows 0 to 2 are clickable LinearLayouts like the sport preference option
        // rows. Their paired TextViews are likewise bound near the end without listeners.
        view = Utils.findRequiredView(source, R.id.ll_pop_home_private_0, "field 'llPopHomePrivate0' and method 'onViewClicked'");
        target.llPopHomePrivate0 = Utils.castView(view, R.id.ll_pop_home_private_0, "field 'llPopHomePrivate0'", LinearLayout.class);
        privateHome0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_private_1, "field 'llPopHomePrivate1' and method 'onViewClicked'");
        target.llPopHomePrivate1 = Utils.castView(view, R.id.ll_pop_home_private_1, "field 'llPopHomePrivate1'", LinearLayout.class);
        privateHome1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_private_2, "field 'llPopHomePrivate2' and method 'onViewClicked'");
        target.llPopHomePrivate2 = Utils.castView(view, R.id.ll_pop_home_private_2, "field 'llPopHomePrivate2'", LinearLayout.class);
        privateHome2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The membership card min and max fields repeat the EditText-with-listener pattern of the
        // private coach pair above. The same first-tap focus behaviour applies to them.
        view = Utils.findRequiredView(source, R.id.et_pop_home_membercard_membershipsurplusMin, "field 'etPopHomeMembercardMembershipsurplusMin' and method 'onViewClicked'");
        target.etPopHomeMembercardMembershipsurplusMin = Utils.castView(view, R.id.et_pop_home_membercard_membershipsurplusMin, "field 'etPopHomeMembercardMembershipsurplusMin'", EditText.class);
        membercardSurplusMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_pop_home_membercard_membershipsurplusMax, "field 'etPopHomeMembercardMembershipsurplusMax' and method 'onViewClicked'");
        target.etPopHomeMembercardMembershipsurplusMax = Utils.castView(view, R.id.et_pop_home_membercard_membershipsurplusMax, "field 'etPopHomeMembercardMembershipsurplusMax'", EditText.class);
        membercardSurplusMaxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Day rows 0 to 2 are bound as LinearLayouts, and each has its own binder field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_0, "field 'llPopHomeMembercardDay0' and method 'onViewClicked'");
        target.llPopHomeMembercardDay0 = Utils.castView(view, R.id.ll_pop_home_membercard_day_0, "field 'llPopHomeMembercardDay0'", LinearLayout.class);
        membercardDay0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_1, "field 'llPopHomeMembercardDay1' and method 'onViewClicked'");
        target.llPopHomeMembercardDay1 = Utils.castView(view, R.id.ll_pop_home_membercard_day_1, "field 'llPopHomeMembercardDay1'", LinearLayout.class);
        membercardDay1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_2, "field 'llPopHomeMembercardDay2' and method 'onViewClicked'");
        target.llPopHomeMembercardDay2 = Utils.castView(view, R.id.ll_pop_home_membercard_day_2, "field 'llPopHomeMembercardDay2'", LinearLayout.class);
        membercardDay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both arrival time fields are cast to EditText, so the layout must declare EditText or a
        // subclass under these ids. A plain TextView there would fail castView when the activity
        // binds.
        view = Utils.findRequiredView(source, R.id.tv_member_poo_home_arrivalStartTime, "field 'tvMemberPooHomeArrivalStartTime' and method 'onViewClicked'");
        target.tvMemberPooHomeArrivalStartTime = Utils.castView(view, R.id.tv_member_poo_home_arrivalStartTime, "field 'tvMemberPooHomeArrivalStartTime'", EditText.class);
        arrivalStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_poo_home_arrivalEndTime, "field 'tvMemberPooHomeArrivalEndTime' and method 'onViewClicked'");
        target.tvMemberPooHomeArrivalEndTime = Utils.castView(view, R.id.tv_member_poo_home_arrivalEndTime, "field 'tvMemberPooHomeArrivalEndTime'", EditText.class);
        arrivalEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The 7, 14 and 30 consecutive-day choices are separate TextViews with their own ids and
        // listeners. Each one reaches the handler as a distinct view.
        view = Utils.findRequiredView(source, R.id.tv_pop_home_7_consecutive_day, "field 'tvPopHome7ConsecutiveDay' and method 'onViewClicked'");
        target.tvPopHome7ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_7_consecutive_day, "field 'tvPopHome7ConsecutiveDay'", TextView.class);
        consecutive7DayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_home_14_consecutive_day, "field 'tvPopHome14ConsecutiveDay' and method 'onViewClicked'");
        target.tvPopHome14ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_14_consecutive_day, "field 'tvPopHome14ConsecutiveDay'", TextView.class);
        consecutive14DayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_home_30_consecutive_day, "field 'tvPopHome30ConsecutiveDay' and method 'onViewClicked'");
        target.tvPopHome30ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_30_consecutive_day, "field 'tvPopHome30ConsecutiveDay'", TextView.class);
        consecutive30DayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The reset button is the last clickable control. Like the confirm button, it acts only
        // through the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_sports_pop_btn_reset, "field 'tvSportsPopBtnReset' and method 'onViewClicked'");
        target.tvSportsPopBtnReset = Utils.castView(view, R.id.tv_sports_pop_btn_reset, "field 'tvSportsPopBtnReset'", TextView.class);
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups bind pairs of TextViews, a Text and a Texts field for each
        // numbered option in every set. None of them get a listener or a binder field, so unbind
        // only has to null them on the activity.
        target.llPopAerobicText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text0, "field 'llPopAerobicText0'", TextView.class);
        target.llPopAerobicTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts0, "field 'llPopAerobicTexts0'", TextView.class);
        target.llPopAerobicText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text1, "field 'llPopAerobicText1'", TextView.class);
        target.llPopAerobicTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts1, "field 'llPopAerobicTexts1'", TextView.class);
        target.llPopAerobicText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text2, "field 'llPopAerobicText2'", TextView.class);
        target.llPopAerobicTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts2, "field 'llPopAerobicTexts2'", TextView.class);
        target.llPopAnaerobicText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text0, "field 'llPopAnaerobicText0'", TextView.class);
        target.llPopAnaerobicTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts0, "field 'llPopAnaerobicTexts0'", TextView.class);
        target.llPopAnaerobicText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text1, "field 'llPopAnaerobicText1'", TextView.class);
        target.llPopAnaerobicTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts1, "field 'llPopAnaerobicTexts1'", TextView.class);
        target.llPopAnaerobicText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text2, "field 'llPopAnaerobicText2'", TextView.class);
        target.llPopAnaerobicTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts2, "field 'llPopAnaerobicTexts2'", TextView.class);
        target.llPopPrivText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text0, "field 'llPopPrivText0'", TextView.class);
        target.llPopPrivTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts0, "field 'llPopPrivTexts0'", TextView.class);
        target.llPopPrivText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text1, "field 'llPopPrivText1'", TextView.class);
        target.llPopPrivTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts1, "field 'llPopPrivTexts1'", TextView.class);
        target.llPopPrivText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text2, "field 'llPopPrivText2'", TextView.class);
        target.llPopPrivTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts2, "field 'llPopPrivTexts2'", TextView.class);
        target.llPopGroText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text0, "field 'llPopGroText0'", TextView.class);
        target.llPopGroTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts0, "field 'llPopGroTexts0'", TextView.class);
        target.llPopGroText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text1, "field 'llPopGroText1'", TextView.class);
        target.llPopGroTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts1, "field 'llPopGroTexts1'", TextView.class);
        target.llPopGroText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text2, "field 'llPopGroText2'", TextView.class);
        target.llPopGroTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts2, "field 'llPopGroTexts2'", TextView.class);
        target.popHomePrivateText0 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text0, "field 'popHomePrivateText0'", TextView.class);
        target.popHomePrivateTexts0 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts0, "field 'popHomePrivateTexts0'", TextView.class);
        target.popHomePrivateText1 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text1, "field 'popHomePrivateText1'", TextView.class);
        target.popHomePrivateTexts1 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts1, "field 'popHomePrivateTexts1'", TextView.class);
        target.popHomePrivateText2 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text2, "field 'popHomePrivateText2'", TextView.class);
        target.popHomePrivateTexts2 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts2, "field 'popHomePrivateTexts2'", TextView.class);
        target.popHomeMemberText0 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text0, "field 'popHomeMemberText0'", TextView.class);
        target.popHomeMemberTexts0 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts0, "field 'popHomeMemberTexts0'", TextView.class);
        target.popHomeMemberText1 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text1, "field 'popHomeMemberText1'", TextView.class);
        target.popHomeMemberTexts1 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts1, "field 'popHomeMemberTexts1'", TextView.class);
        target.popHomeMemberText2 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text2, "field 'popHomeMemberText2'", TextView.class);
        // This is the last lookup. Getting past it means every required id was found with the
        // expected type, and all of the activity's bound fields are assigned.
        target.popHomeMemberTexts2 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts2, "field 'popHomeMemberTexts2'", TextView.class);
    }

    /**
     * Releases the bindings exactly once. After it returns, the activity must not use any field
     * this binder set, since all of them are null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled.
        // The check and the clear together make a second call fail fast.
        ModuleHeavyMemberActivity target = this.target;
        // A second unbind on the same binder throws here, before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference drops the binder's hold on the activity. From here on, any
        // further unbind call hits the check above.
        this.target = null;

        // Every field the constructor assigned is set to null, including those bound without
        // listeners. The activity then stops pointing at views of the layout being torn down, so
        // any activity code that runs afterwards must null-check these fields.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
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
        target.llPopHomeLayout1 = null;
        target.llPopHomeLayout2 = null;
        target.llPopHomeLayout3 = null;
        target.tvPopHomeBtnSure = null;
        target.flModeulMemberFramelayout = null;
        target.llModuelMemberLayout = null;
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
        // The option TextViews have no binder field, so nulling them on the activity is the only
        // release they get.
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

        // Detaching goes through the binder's own copies because the activity fields above are
        // already null. Removing the listener breaks the link from the view to the anonymous
        // listener, which captured the activity. setOnClickListener(null) leaves the view
        // clickable, so a tap after unbind is consumed without any effect.
        layoutTitleBtnBackView.setOnClickListener(null);
        // Nulling the binder field after the detach keeps the binder from holding the view once it
        // is released.
        layoutTitleBtnBackView = null;
        layoutTitleTvTitleView.setOnClickListener(null);
        layoutTitleTvTitleView = null;
        layoutTitleBtnRightView.setOnClickListener(null);
        layoutTitleBtnRightView = null;
        tvSportPreferenceView.setOnClickListener(null);
        tvSportPreferenceView = null;
        ivSportPreferenceView.setOnClickListener(null);
        ivSportPreferenceView = null;
        rlSportPreferenceView.setOnClickListener(null);
        rlSportPreferenceView = null;
        tvTradingInformationView.setOnClickListener(null);
        tvTradingInformationView = null;
        ivTradingInformationView.setOnClickListener(null);
        ivTradingInformationView = null;
        rlTradingInformationView.setOnClickListener(null);
        rlTradingInformationView = null;
        tvArrivalSituationView.setOnClickListener(null);
        tvArrivalSituationView = null;
        ivArrivalSituationView.setOnClickListener(null);
        ivArrivalSituationView = null;
        rlArrivalSituationView.setOnClickListener(null);
        rlArrivalSituationView = null;
        // The option rows are detached in the same order the constructor attached them, which
        // makes it easy to check that each attach has a matching removal.
        aerobicOption0View.setOnClickListener(null);
        aerobicOption0View = null;
        aerobicOption1View.setOnClickListener(null);
        aerobicOption1View = null;
        aerobicOption2View.setOnClickListener(null);
        aerobicOption2View = null;
        anaerobicOption0View.setOnClickListener(null);
        anaerobicOption0View = null;
        anaerobicOption1View.setOnClickListener(null);
        anaerobicOption1View = null;
        anaerobicOption2View.setOnClickListener(null);
        anaerobicOption2View = null;
        privateOption0View.setOnClickListener(null);
        privateOption0View = null;
        privateOption1View.setOnClickListener(null);
        privateOption1View = null;
        privateOption2View.setOnClickListener(null);
        privateOption2View = null;
        groupOption0View.setOnClickListener(null);
        groupOption0View = null;
        groupOption1View.setOnClickListener(null);
        groupOption1View = null;
        groupOption2View.setOnClickListener(null);
        groupOption2View = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        memberFrameLayoutView.setOnClickListener(null);
        memberFrameLayoutView = null;
        // The EditTexts are detached like the other controls. Detaching leaves their focus and
        // text input untouched; only the click callback goes away.
        privateCoachSurplusMinView.setOnClickListener(null);
        privateCoachSurplusMinView = null;
        privateCoachSurplusMaxView.setOnClickListener(null);
        privateCoachSurplusMaxView = null;
        privateHome0View.setOnClickListener(null);
        privateHome0View = null;
        privateHome1View.setOnClickListener(null);
        privateHome1View = null;
        privateHome2View.setOnClickListener(null);
        privateHome2View = null;
        membercardSurplusMinView.setOnClickListener(null);
        membercardSurplusMinView = null;
        membercardSurplusMaxView.setOnClickListener(null);
        membercardSurplusMaxView = null;
        membercardDay0View.setOnClickListener(null);
        membercardDay0View = null;
        membercardDay1View.setOnClickListener(null);
        membercardDay1View = null;
        membercardDay2View.setOnClickListener(null);
        membercardDay2View = null;
        arrivalStartTimeView.setOnClickListener(null);
        arrivalStartTimeView = null;
        arrivalEndTimeView.setOnClickListener(null);
        arrivalEndTimeView = null;
        consecutive7DayView.setOnClickListener(null);
        consecutive7DayView = null;
        consecutive14DayView.setOnClickListener(null);
        consecutive14DayView = null;
        consecutive30DayView.setOnClickListener(null);
        consecutive30DayView = null;
        // This is the last detach. After it the binder holds no view and no activity, and it only
        // throws if unbind is called again.
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
