/*
 * Fills the view fields of ModuleSleepyMemberActivity from an inflated layout and later releases
 * them. The constructor walks the layout ids in a fixed order. 43 ids are only looked up and cast
 * into the activity's fields. The other 42 also get a debouncing click listener that forwards to
 * onViewClicked, and those 42 views are kept in this object's own fields. unbind() reads only the
 * target reference and those kept views: it nulls all 85 activity fields, then removes each
 * listener and drops each kept view.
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
 * Connects one ModuleSleepyMemberActivity to the views in a given root. It assigns the activity's
 * view fields and routes clicks to its onViewClicked. Ownership ends with unbind(), which undoes
 * both.
 */
public class ModuleSleepyMemberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks a cleared binding.
     */
    private ModuleSleepyMemberActivity target;

    // Views that carry a click listener, kept so unbind() can detach it
    private View viewLayoutTitleBtnBack;
    private View viewLayoutTitleTvTitle;
    private View viewLayoutTitleBtnRight;
    private View viewTvMainModuleMemberSportPreference;
    private View viewIvMainModuleMemberSportPreference;
    private View viewRlMainModuleMemberSportPreference;
    private View viewTvMainModuleMemberTradingInformation;
    private View viewIvMainModuleMemberTradingInformation;
    private View viewRlMainModuleMemberTradingInformation;
    private View viewTvMainModuleMemberArrivalSituation;
    private View viewIvMainModuleMemberArrivalSituation;
    private View viewRlMainModuleMemberArrivalSituation;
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
     * Each kept view is the same object assigned to the matching target field. It is typed only as
     * View because unbind() needs nothing from it beyond setOnClickListener.
     */
    private View viewTvPopHomeBtnSure;
    private View viewFlModeulMemberFramelayout;
    private View viewEtPopHomePrivateCoachsurplusMin;
    private View viewEtPopHomePrivateCoachsurplusMax;
    private View viewLlPopHomePrivate0;
    private View viewLlPopHomePrivate1;
    private View viewLlPopHomePrivate2;
    private View viewEtPopHomeMembercardMembershipsurplusMin;
    private View viewEtPopHomeMembercardMembershipsurplusMax;
    private View viewLlPopHomeMembercardDay0;
    private View viewLlPopHomeMembercardDay1;
    private View viewLlPopHomeMembercardDay2;
    private View viewTvMemberPooHomeArrivalStartTime;
    private View viewTvMemberPooHomeArrivalEndTime;
    private View viewTvPopHome7ConsecutiveDay;
    private View viewTvPopHome14ConsecutiveDay;
    private View viewTvPopHome30ConsecutiveDay;
    private View viewTvSportsPopBtnReset;

    /**
     * Binds every view from source into target in one pass. Each lookup is "required": a missing
     * id throws instead of yielding null. If one lookup fails partway, the views bound before it
     * keep their fields and listeners. The half-built binding is never returned, so unbind()
     * cannot undo them.
     */
    public ModuleSleepyMemberActivity_ViewBinding(final ModuleSleepyMemberActivity target, View source) {
        // The listeners created below capture the final constructor parameter, not this field.
        // Nulling this field in unbind() therefore does not cut them off from the activity; only
        // removing each listener does that.
        this.target = target;

        // Reused for every clickable view so the same instance can be cast, stored and given a
        // listener before moving on.
        View view;
        // The description string is used only in the exception message when the id is missing. It
        // names both the field and the click method, so a layout mismatch can be traced to both
        // bindings at once.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        // The cast checks the found view against the field's declared type. A layout that uses an
        // incompatible widget for this id fails here with an exception naming the field, not later
        // at use.
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        // Kept apart from target's field because unbind() clears target's fields first and still
        // needs this reference to detach the listener.
        viewLayoutTitleBtnBack = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled. The suppression is shared by all views bound this way, so a double
        // tap across two buttons also yields one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // v is the view that owns this listener, the same object held in
            // viewLayoutTitleBtnBack and target.layoutTitleBtnBack. The call runs on the UI thread
            // that dispatched the click.
            @Override
            public void doClick(View v) {
                // All clickable views here route to the same method with the clicked view.
                // onViewClicked must tell the sources apart by the view itself, for example by its
                // id.
                target.onViewClicked(v);
            }
        });
        // The title text is bound as clickable as well, so taps on it also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle' and method 'onViewClicked'");
        // Any TextView subclass in the layout also passes this cast, so a Button or an EditText
        // under this id would still bind.
        target.layoutTitleTvTitle = Utils.castView(view, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        viewLayoutTitleTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right title control is cast to TextView while the back control is cast to ImageView.
        // An image widget under this id fails here, because ImageView is not a TextView subclass.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewLayoutTitleBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain lookup with no listener, so no view field is kept and unbind() only nulls the
        // target's field.
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        // The layout must declare a GzRefreshLayout or a subclass for this id.
        // findRequiredViewAsType does the lookup and the cast in one call and throws if either
        // fails.
        target.moduleSleepMemberRefreshLayout = Utils.findRequiredViewAsType(source, R.id.module_sleep_member_refresh_layout, "field 'moduleSleepMemberRefreshLayout'", GzRefreshLayout.class);
        // This binding gives the month title no listener and sets no text on it.
        target.tvModuleMemberTitleMonth = Utils.findRequiredViewAsType(source, R.id.tv_module_member_title_month, "field 'tvModuleMemberTitleMonth'", TextView.class);
        // Sport preference is bound as three clickable views: the text, the icon and the row. Each
        // tap arrives as one onViewClicked call carrying whichever of the three received it. A
        // handler that reacts to only one of these ids leaves the other two taking taps with no
        // effect, because a view with a click listener consumes the touch.
        view = Utils.findRequiredView(source, R.id.tv_main_module_member_sport_preference, "field 'tvMainModuleMemberSportPreference' and method 'onViewClicked'");
        target.tvMainModuleMemberSportPreference = Utils.castView(view, R.id.tv_main_module_member_sport_preference, "field 'tvMainModuleMemberSportPreference'", TextView.class);
        viewTvMainModuleMemberSportPreference = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_module_member_sport_preference, "field 'ivMainModuleMemberSportPreference' and method 'onViewClicked'");
        // The icon reaches onViewClicked with its own id, separate from the text's id, even though
        // both are bound for the same section.
        target.ivMainModuleMemberSportPreference = Utils.castView(view, R.id.iv_main_module_member_sport_preference, "field 'ivMainModuleMemberSportPreference'", ImageView.class);
        viewIvMainModuleMemberSportPreference = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If the layout nests the text and icon inside this row, a tap on either is taken by the
        // child, since a child with a click listener consumes the touch. The row's own listener
        // then fires only for taps on its uncovered area.
        view = Utils.findRequiredView(source, R.id.rl_main_module_member_sport_preference, "field 'rlMainModuleMemberSportPreference' and method 'onViewClicked'");
        target.rlMainModuleMemberSportPreference = Utils.castView(view, R.id.rl_main_module_member_sport_preference, "field 'rlMainModuleMemberSportPreference'", RelativeLayout.class);
        viewRlMainModuleMemberSportPreference = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Trading information repeats the text, icon and row trio with its own ids. The lookup
        // returns the first view with a matching id. Reusing a sport preference id here would bind
        // two fields to one view and leave the trading view in the layout without a listener.
        view = Utils.findRequiredView(source, R.id.tv_main_module_member_trading_information, "field 'tvMainModuleMemberTradingInformation' and method 'onViewClicked'");
        target.tvMainModuleMemberTradingInformation = Utils.castView(view, R.id.tv_main_module_member_trading_information, "field 'tvMainModuleMemberTradingInformation'", TextView.class);
        viewTvMainModuleMemberTradingInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This icon is an ImageView like the sport icon. Each keeps a separate stored view field,
        // so each must be detached on its own in unbind().
        view = Utils.findRequiredView(source, R.id.iv_main_module_member_trading_information, "field 'ivMainModuleMemberTradingInformation' and method 'onViewClicked'");
        target.ivMainModuleMemberTradingInformation = Utils.castView(view, R.id.iv_main_module_member_trading_information, "field 'ivMainModuleMemberTradingInformation'", ImageView.class);
        viewIvMainModuleMemberTradingInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // As with the sport row, this RelativeLayout gets only the taps that its clickable
        // children do not take.
        view = Utils.findRequiredView(source, R.id.rl_main_module_member_trading_information, "field 'rlMainModuleMemberTradingInformation' and method 'onViewClicked'");
        target.rlMainModuleMemberTradingInformation = Utils.castView(view, R.id.rl_main_module_member_trading_information, "field 'rlMainModuleMemberTradingInformation'", RelativeLayout.class);
        viewRlMainModuleMemberTradingInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Arrival situation is the third trio. For example, if this id is missing, the constructor
        // throws with 12 target fields already set: 3 title views, the root, the refresh layout,
        // the month title and the 6 sport and trading views. 9 of those 12 views already carry
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_main_module_member_arrival_situation, "field 'tvMainModuleMemberArrivalSituation' and method 'onViewClicked'");
        target.tvMainModuleMemberArrivalSituation = Utils.castView(view, R.id.tv_main_module_member_arrival_situation, "field 'tvMainModuleMemberArrivalSituation'", TextView.class);
        viewTvMainModuleMemberArrivalSituation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A tap here reaches onViewClicked with the arrival icon view, never with the arrival text
        // or row, even though all three share one handler.
        view = Utils.findRequiredView(source, R.id.iv_main_module_member_arrival_situation, "field 'ivMainModuleMemberArrivalSituation' and method 'onViewClicked'");
        target.ivMainModuleMemberArrivalSituation = Utils.castView(view, R.id.iv_main_module_member_arrival_situation, "field 'ivMainModuleMemberArrivalSituation'", ImageView.class);
        viewIvMainModuleMemberArrivalSituation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Changing this row to another layout class in the XML makes the cast fail unless the
        // class passed here changes with it.
        view = Utils.findRequiredView(source, R.id.rl_main_module_member_arrival_situation, "field 'rlMainModuleMemberArrivalSituation' and method 'onViewClicked'");
        target.rlMainModuleMemberArrivalSituation = Utils.castView(view, R.id.rl_main_module_member_arrival_situation, "field 'rlMainModuleMemberArrivalSituation'", RelativeLayout.class);
        viewRlMainModuleMemberArrivalSituation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Aerobic options are three LinearLayout rows numbered 0 to 2. Their listeners are
        // identical, so the only thing that tells onViewClicked which option was chosen is the
        // view it receives, for example an id equal to R.id.ll_pop_sport_preference_aerobic_1.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_0, "field 'llPopSportPreferenceAerobic0' and method 'onViewClicked'");
        target.llPopSportPreferenceAerobic0 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_0, "field 'llPopSportPreferenceAerobic0'", LinearLayout.class);
        viewLlPopSportPreferenceAerobic0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_1, "field 'llPopSportPreferenceAerobic1' and method 'onViewClicked'");
        target.llPopSportPreferenceAerobic1 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_1, "field 'llPopSportPreferenceAerobic1'", LinearLayout.class);
        viewLlPopSportPreferenceAerobic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Index 2 closes the aerobic set. The anaerobic, private and group sets that follow use
        // the same 0 to 2 pattern, making 12 option rows in all.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_aerobic_2, "field 'llPopSportPreferenceAerobic2' and method 'onViewClicked'");
        target.llPopSportPreferenceAerobic2 = Utils.castView(view, R.id.ll_pop_sport_preference_aerobic_2, "field 'llPopSportPreferenceAerobic2'", LinearLayout.class);
        viewLlPopSportPreferenceAerobic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Anaerobic rows are bound exactly like the aerobic ones. A tap on anaerobic 0 and a tap
        // on aerobic 0 differ only in the view passed, so an id check in onViewClicked must name
        // the full id, not just the index.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_0, "field 'llPopSportPreferenceAnaerobic0' and method 'onViewClicked'");
        target.llPopSportPreferenceAnaerobic0 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_0, "field 'llPopSportPreferenceAnaerobic0'", LinearLayout.class);
        viewLlPopSportPreferenceAnaerobic0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_1, "field 'llPopSportPreferenceAnaerobic1' and method 'onViewClicked'");
        target.llPopSportPreferenceAnaerobic1 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_1, "field 'llPopSportPreferenceAnaerobic1'", LinearLayout.class);
        viewLlPopSportPreferenceAnaerobic1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_anaerobic_2, "field 'llPopSportPreferenceAnaerobic2' and method 'onViewClicked'");
        target.llPopSportPreferenceAnaerobic2 = Utils.castView(view, R.id.ll_pop_sport_preference_anaerobic_2, "field 'llPopSportPreferenceAnaerobic2'", LinearLayout.class);
        viewLlPopSportPreferenceAnaerobic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These private rows are distinct from the ll_pop_home_private rows bound later. Both sets
        // reach onViewClicked, which has to keep the two id families apart.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_0, "field 'llPopSportPreferencePrivate0' and method 'onViewClicked'");
        target.llPopSportPreferencePrivate0 = Utils.castView(view, R.id.ll_pop_sport_preference_private_0, "field 'llPopSportPreferencePrivate0'", LinearLayout.class);
        viewLlPopSportPreferencePrivate0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_1, "field 'llPopSportPreferencePrivate1' and method 'onViewClicked'");
        target.llPopSportPreferencePrivate1 = Utils.castView(view, R.id.ll_pop_sport_preference_private_1, "field 'llPopSportPreferencePrivate1'", LinearLayout.class);
        viewLlPopSportPreferencePrivate1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_private_2, "field 'llPopSportPreferencePrivate2' and method 'onViewClicked'");
        target.llPopSportPreferencePrivate2 = Utils.castView(view, R.id.ll_pop_sport_preference_private_2, "field 'llPopSportPreferencePrivate2'", LinearLayout.class);
        viewLlPopSportPreferencePrivate2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_0, "field 'llPopSportPreferenceGroup0' and method 'onViewClicked'");
        target.llPopSportPreferenceGroup0 = Utils.castView(view, R.id.ll_pop_sport_preference_group_0, "field 'llPopSportPreferenceGroup0'", LinearLayout.class);
        viewLlPopSportPreferenceGroup0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_1, "field 'llPopSportPreferenceGroup1' and method 'onViewClicked'");
        target.llPopSportPreferenceGroup1 = Utils.castView(view, R.id.ll_pop_sport_preference_group_1, "field 'llPopSportPreferenceGroup1'", LinearLayout.class);
        viewLlPopSportPreferenceGroup1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Group row 2 is the twelfth and last option row. The three lookups that follow take no
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_pop_sport_preference_group_2, "field 'llPopSportPreferenceGroup2' and method 'onViewClicked'");
        target.llPopSportPreferenceGroup2 = Utils.castView(view, R.id.ll_pop_sport_preference_group_2, "field 'llPopSportPreferenceGroup2'", LinearLayout.class);
        viewLlPopSportPreferenceGroup2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three layouts are only looked up, not made clickable. unbind() just nulls them.
        target.llPopHomeLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout1, "field 'llPopHomeLayout1'", LinearLayout.class);
        target.llPopHomeLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout2, "field 'llPopHomeLayout2'", LinearLayout.class);
        target.llPopHomeLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_pop_home_layout3, "field 'llPopHomeLayout3'", LinearLayout.class);
        // The confirm button is bound after all twelve option rows. It gets its listener only when
        // every option id above was found and cast.
        view = Utils.findRequiredView(source, R.id.tv_pop_home_btn_sure, "field 'tvPopHomeBtnSure' and method 'onViewClicked'");
        target.tvPopHomeBtnSure = Utils.castView(view, R.id.tv_pop_home_btn_sure, "field 'tvPopHomeBtnSure'", TextView.class);
        viewTvPopHomeBtnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The frame layout takes clicks too and is dispatched to onViewClicked like the buttons.
        view = Utils.findRequiredView(source, R.id.fl_modeul_member_framelayout, "field 'flModeulMemberFramelayout' and method 'onViewClicked'");
        target.flModeulMemberFramelayout = Utils.castView(view, R.id.fl_modeul_member_framelayout, "field 'flModeulMemberFramelayout'", FrameLayout.class);
        viewFlModeulMemberFramelayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is only looked up. Its place between two clickable views does not matter to
        // unbind(), which clears target fields and kept views from its own lists, not in
        // constructor order.
        target.llModuelMemberLayout = Utils.findRequiredViewAsType(source, R.id.ll_moduel_member_layout, "field 'llModuelMemberLayout'", LinearLayout.class);
        // A click listener on an EditText makes it clickable but does not stop it taking focus.
        // When the field is focusable in touch mode, the first tap only focuses it, and
        // onViewClicked fires on a later tap.
        view = Utils.findRequiredView(source, R.id.et_pop_home_private_coachsurplusMin, "field 'etPopHomePrivateCoachsurplusMin' and method 'onViewClicked'");
        target.etPopHomePrivateCoachsurplusMin = Utils.castView(view, R.id.et_pop_home_private_coachsurplusMin, "field 'etPopHomePrivateCoachsurplusMin'", EditText.class);
        viewEtPopHomePrivateCoachsurplusMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The max field is bound like the min field. The binding links the two only through the
        // shared onViewClicked call. It sets no limit or input type and does not check that min
        // stays at or below max.
        view = Utils.findRequiredView(source, R.id.et_pop_home_private_coachsurplusMax, "field 'etPopHomePrivateCoachsurplusMax' and method 'onViewClicked'");
        target.etPopHomePrivateCoachsurplusMax = Utils.castView(view, R.id.et_pop_home_private_coachsurplusMax, "field 'etPopHomePrivateCoachsurplusMax'", EditText.class);
        viewEtPopHomePrivateCoachsurplusMax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These ll_pop_home_private rows are a separate family from the
        // ll_pop_sport_preference_private rows above. onViewClicked receives them as different
        // views with different ids.
        view = Utils.findRequiredView(source, R.id.ll_pop_home_private_0, "field 'llPopHomePrivate0' and method 'onViewClicked'");
        target.llPopHomePrivate0 = Utils.castView(view, R.id.ll_pop_home_private_0, "field 'llPopHomePrivate0'", LinearLayout.class);
        viewLlPopHomePrivate0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_private_1, "field 'llPopHomePrivate1' and method 'onViewClicked'");
        target.llPopHomePrivate1 = Utils.castView(view, R.id.ll_pop_home_private_1, "field 'llPopHomePrivate1'", LinearLayout.class);
        viewLlPopHomePrivate1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_private_2, "field 'llPopHomePrivate2' and method 'onViewClicked'");
        target.llPopHomePrivate2 = Utils.castView(view, R.id.ll_pop_home_private_2, "field 'llPopHomePrivate2'", LinearLayout.class);
        viewLlPopHomePrivate2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This lookup casts to EditText, so the layout must declare an EditText or a subclass
        // here. A plain TextView fails, even though EditText itself extends TextView.
        view = Utils.findRequiredView(source, R.id.et_pop_home_membercard_membershipsurplusMin, "field 'etPopHomeMembercardMembershipsurplusMin' and method 'onViewClicked'");
        target.etPopHomeMembercardMembershipsurplusMin = Utils.castView(view, R.id.et_pop_home_membercard_membershipsurplusMin, "field 'etPopHomeMembercardMembershipsurplusMin'", EditText.class);
        viewEtPopHomeMembercardMembershipsurplusMin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The max membership field mirrors the min field. As with the coach range, nothing here
        // ties the two values together.
        view = Utils.findRequiredView(source, R.id.et_pop_home_membercard_membershipsurplusMax, "field 'etPopHomeMembercardMembershipsurplusMax' and method 'onViewClicked'");
        target.etPopHomeMembercardMembershipsurplusMax = Utils.castView(view, R.id.et_pop_home_membercard_membershipsurplusMax, "field 'etPopHomeMembercardMembershipsurplusMax'", EditText.class);
        viewEtPopHomeMembercardMembershipsurplusMax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Member card day rows 0 to 2. As with the other option rows, the index in the id is the
        // only thing that sets them apart when onViewClicked runs.
        view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_0, "field 'llPopHomeMembercardDay0' and method 'onViewClicked'");
        target.llPopHomeMembercardDay0 = Utils.castView(view, R.id.ll_pop_home_membercard_day_0, "field 'llPopHomeMembercardDay0'", LinearLayout.class);
        viewLlPopHomeMembercardDay0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_1, "field 'llPopHomeMembercardDay1' and method 'onViewClicked'");
        target.llPopHomeMembercardDay1 = Utils.castView(view, R.id.ll_pop_home_membercard_day_1, "field 'llPopHomeMembercardDay1'", LinearLayout.class);
        viewLlPopHomeMembercardDay1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pop_home_membercard_day_2, "field 'llPopHomeMembercardDay2' and method 'onViewClicked'");
        target.llPopHomeMembercardDay2 = Utils.castView(view, R.id.ll_pop_home_membercard_day_2, "field 'llPopHomeMembercardDay2'", LinearLayout.class);
        viewLlPopHomeMembercardDay2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is cast to EditText despite its prefix. The layout must declare this id as an
        // EditText or a subclass, or the cast fails when the binding is created.
        view = Utils.findRequiredView(source, R.id.tv_member_poo_home_arrivalStartTime, "field 'tvMemberPooHomeArrivalStartTime' and method 'onViewClicked'");
        target.tvMemberPooHomeArrivalStartTime = Utils.castView(view, R.id.tv_member_poo_home_arrivalStartTime, "field 'tvMemberPooHomeArrivalStartTime'", EditText.class);
        viewTvMemberPooHomeArrivalStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same rule as the start field: the layout must supply an EditText for this id.
        view = Utils.findRequiredView(source, R.id.tv_member_poo_home_arrivalEndTime, "field 'tvMemberPooHomeArrivalEndTime' and method 'onViewClicked'");
        target.tvMemberPooHomeArrivalEndTime = Utils.castView(view, R.id.tv_member_poo_home_arrivalEndTime, "field 'tvMemberPooHomeArrivalEndTime'", EditText.class);
        viewTvMemberPooHomeArrivalEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The numbers 7, 14 and 30 appear here only inside ids and field names. No value is passed
        // with the click, so any day count tied to these options has to come from how
        // onViewClicked treats each id.
        view = Utils.findRequiredView(source, R.id.tv_pop_home_7_consecutive_day, "field 'tvPopHome7ConsecutiveDay' and method 'onViewClicked'");
        target.tvPopHome7ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_7_consecutive_day, "field 'tvPopHome7ConsecutiveDay'", TextView.class);
        viewTvPopHome7ConsecutiveDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_home_14_consecutive_day, "field 'tvPopHome14ConsecutiveDay' and method 'onViewClicked'");
        target.tvPopHome14ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_14_consecutive_day, "field 'tvPopHome14ConsecutiveDay'", TextView.class);
        viewTvPopHome14ConsecutiveDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_home_30_consecutive_day, "field 'tvPopHome30ConsecutiveDay' and method 'onViewClicked'");
        target.tvPopHome30ConsecutiveDay = Utils.castView(view, R.id.tv_pop_home_30_consecutive_day, "field 'tvPopHome30ConsecutiveDay'", TextView.class);
        viewTvPopHome30ConsecutiveDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reset is the last clickable view bound. Once this line runs, all 42 kept views are set
        // and unbind() can dereference each one.
        view = Utils.findRequiredView(source, R.id.tv_sports_pop_btn_reset, "field 'tvSportsPopBtnReset' and method 'onViewClicked'");
        target.tvSportsPopBtnReset = Utils.castView(view, R.id.tv_sports_pop_btn_reset, "field 'tvSportsPopBtnReset'", TextView.class);
        viewTvSportsPopBtnReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are text labels with no listeners. Each group of three pairs (index
        // 0, 1, 2) matches the clickable rows bound above. Every id is still required, so removing
        // a label from the layout breaks the binding.
        target.llPopAerobicText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text0, "field 'llPopAerobicText0'", TextView.class);
        target.llPopAerobicTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts0, "field 'llPopAerobicTexts0'", TextView.class);
        target.llPopAerobicText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text1, "field 'llPopAerobicText1'", TextView.class);
        target.llPopAerobicTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts1, "field 'llPopAerobicTexts1'", TextView.class);
        target.llPopAerobicText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_text2, "field 'llPopAerobicText2'", TextView.class);
        target.llPopAerobicTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_aerobic_texts2, "field 'llPopAerobicTexts2'", TextView.class);
        // The anaerobic labels repeat the aerobic pattern: a text field and a texts field for each
        // index, all TextView, six lookups in all.
        target.llPopAnaerobicText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text0, "field 'llPopAnaerobicText0'", TextView.class);
        target.llPopAnaerobicTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts0, "field 'llPopAnaerobicTexts0'", TextView.class);
        target.llPopAnaerobicText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text1, "field 'llPopAnaerobicText1'", TextView.class);
        target.llPopAnaerobicTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts1, "field 'llPopAnaerobicTexts1'", TextView.class);
        target.llPopAnaerobicText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_text2, "field 'llPopAnaerobicText2'", TextView.class);
        target.llPopAnaerobicTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_anaerobic_texts2, "field 'llPopAnaerobicTexts2'", TextView.class);
        // The priv labels are TextViews despite the ll prefix on their field names. A LinearLayout
        // under any of these ids fails the cast with an exception naming the field.
        target.llPopPrivText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text0, "field 'llPopPrivText0'", TextView.class);
        target.llPopPrivTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts0, "field 'llPopPrivTexts0'", TextView.class);
        target.llPopPrivText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text1, "field 'llPopPrivText1'", TextView.class);
        target.llPopPrivTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts1, "field 'llPopPrivTexts1'", TextView.class);
        target.llPopPrivText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_text2, "field 'llPopPrivText2'", TextView.class);
        target.llPopPrivTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_priv_texts2, "field 'llPopPrivTexts2'", TextView.class);
        // The group labels carry no listener, so this binding does not handle taps on them. If a
        // clickable ancestor exists, the touch passes up to it.
        target.llPopGroText0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text0, "field 'llPopGroText0'", TextView.class);
        target.llPopGroTexts0 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts0, "field 'llPopGroTexts0'", TextView.class);
        target.llPopGroText1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text1, "field 'llPopGroText1'", TextView.class);
        target.llPopGroTexts1 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts1, "field 'llPopGroTexts1'", TextView.class);
        target.llPopGroText2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_text2, "field 'llPopGroText2'", TextView.class);
        target.llPopGroTexts2 = Utils.findRequiredViewAsType(source, R.id.ll_pop_gro_texts2, "field 'llPopGroTexts2'", TextView.class);
        // The popHomePrivate labels use pop_home_private ids without the ll prefix, with text and
        // texts versions for each index 0 to 2: six lookups per family.
        target.popHomePrivateText0 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text0, "field 'popHomePrivateText0'", TextView.class);
        target.popHomePrivateTexts0 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts0, "field 'popHomePrivateTexts0'", TextView.class);
        target.popHomePrivateText1 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text1, "field 'popHomePrivateText1'", TextView.class);
        target.popHomePrivateTexts1 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts1, "field 'popHomePrivateTexts1'", TextView.class);
        target.popHomePrivateText2 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_text2, "field 'popHomePrivateText2'", TextView.class);
        target.popHomePrivateTexts2 = Utils.findRequiredViewAsType(source, R.id.pop_home_private_texts2, "field 'popHomePrivateTexts2'", TextView.class);
        // The member labels are the last family of six. Every label family here has the same text
        // and texts pairing for indexes 0 to 2.
        target.popHomeMemberText0 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text0, "field 'popHomeMemberText0'", TextView.class);
        target.popHomeMemberTexts0 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts0, "field 'popHomeMemberTexts0'", TextView.class);
        target.popHomeMemberText1 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text1, "field 'popHomeMemberText1'", TextView.class);
        target.popHomeMemberTexts1 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts1, "field 'popHomeMemberTexts1'", TextView.class);
        target.popHomeMemberText2 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_text2, "field 'popHomeMemberText2'", TextView.class);
        // After this final lookup, all 85 target fields are non-null and all 42 kept views are
        // set. Only then does the caller receive a usable binding.
        target.popHomeMemberTexts2 = Utils.findRequiredViewAsType(source, R.id.pop_home_member_texts2, "field 'popHomeMemberTexts2'", TextView.class);
    }

    /**
     * Releases everything the constructor attached. It may be called only once per binding, and a
     * second call throws. The target must not touch any bound field afterwards, since all of them
     * are null.
     */
    @Override
    public void unbind() {
        // The local copy lets the field be cleared at once, while the rest of the method keeps
        // writing through the local.
        ModuleSleepyMemberActivity target = this.target;
        // A null target means unbind() already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so a repeated call fails at the check above rather
        // than running the clearing twice.
        this.target = null;

        // Nulling the target's fields drops its references to the view tree. Any code in the
        // target that runs after unbind() and reads these fields gets null.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        // Fields that were only looked up, such as the title root, refresh layout and month title,
        // are cleared here as well, although they have no kept view or listener.
        target.layoutTitleRoot = null;
        // Nulling a field only drops the activity's reference. The view itself stays in its
        // hierarchy and is not removed or changed.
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
        // The 12 sport option rows are nulled in the activity here. Their listeners stay attached
        // until the detach section below.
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
        // Clearing the EditText fields drops the activity's references. This method does not read
        // or save any text typed into them.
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
        // The 36 label fields need no other cleanup, because the constructor attached nothing to
        // them.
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

        // Every view field below is dereferenced without a null check. This holds only because the
        // constructor assigns each one or throws before returning. A new clickable binding must be
        // added both to the constructor and here, or unbind() will fail with a
        // NullPointerException.
        viewLayoutTitleBtnBack.setOnClickListener(null);
        viewLayoutTitleBtnBack = null;
        // setOnClickListener(null) removes the anonymous listener and with it that listener's
        // reference to the activity. Android's View leaves the view marked clickable, so it still
        // takes taps but calls nothing.
        viewLayoutTitleTvTitle.setOnClickListener(null);
        viewLayoutTitleTvTitle = null;
        viewLayoutTitleBtnRight.setOnClickListener(null);
        viewLayoutTitleBtnRight = null;
        // Listeners are removed in the constructor's order, but any order works here, because each
        // kept view is read once, detached, then nulled.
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
        // Nulling each kept view after detaching it means this object no longer holds any part of
        // the view tree, matching the cleared target fields.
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
        // The confirm button and the frame layout are detached the same way as the option rows.
        // Their listeners captured the same activity.
        viewTvPopHomeBtnSure.setOnClickListener(null);
        viewTvPopHomeBtnSure = null;
        viewFlModeulMemberFramelayout.setOnClickListener(null);
        viewFlModeulMemberFramelayout = null;
        // The EditText listeners are removed. Focus, typed text and any soft keyboard state on
        // those fields are left as they are by unbind().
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
        // The arrival time fields are detached like the other EditTexts. Their kept views are the
        // same objects once held in tvMemberPooHomeArrivalStartTime and
        // tvMemberPooHomeArrivalEndTime.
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
        // Reset is detached last. After this line the binding holds no view and no activity, and a
        // later call only reaches the IllegalStateException.
        viewTvSportsPopBtnReset.setOnClickListener(null);
        viewTvSportsPopBtnReset = null;
    }
}
