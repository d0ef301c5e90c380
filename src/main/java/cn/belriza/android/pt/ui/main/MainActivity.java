/*
 * Main screen with four bottom navigation buttons, each tied to one page of a pager whose swiping
 * is disabled, so pages change only through taps that reach selectTab. initViews binds the views,
 * hands the dialog to the presenter and asks it for coach info, starts GzService, builds the
 * navigation and pages, registers the broadcast receiver and then broadcasts a request for the
 * unread count. The receiver sends that count request to the presenter along with the workbench
 * page, and switches the workbench's inner tab on request. The receiver is unregistered in
 * onFinishing, and a back press finishes the activity only when repeated within 3000 ms.
 */
package cn.belriza.android.pt.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter.SafeFragmentAdapter;
import cn.belriza.android.pt.async.GzService;
import cn.belriza.android.pt.fragment.member.MemberHome;
import cn.belriza.android.pt.fragment.mine.MineFragment;
import cn.belriza.android.pt.fragment.training.TrainingHomeFragment;
import cn.belriza.android.pt.fragment.work.WorkHome;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.ActsUtils;
import cn.belriza.android.pt.utils.GzHostSelector;
import cn.belriza.android.pt.utils.GzLog;
import cn.belriza.android.pt.utils.GzNorDialog;
import cn.belriza.android.pt.utils.GzToast;
import cn.belriza.android.pt.utils.SysUtils;
import cn.belriza.android.pt.widget.GzNagLayout;
import cn.belriza.android.pt.widget.GzPageViewer;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivityWrapper {

    @BindView(R.id.am_fm_view_pager)
    GzPageViewer             amFmViewPager;
    @BindView(R.id.am_btm_btn_workbench)
    GzNagLayout              amBtmBtnWorkbench;
    @BindView(R.id.am_btm_btn_member)
    GzNagLayout              amBtmBtnMember;
    @BindView(R.id.am_btm_btn_training)
    GzNagLayout              amBtmBtnTraining;
    @BindView(R.id.am_btm_btn_mine)
    GzNagLayout              amBtmBtnMine;
    private   HomePresenter  presenter        = new HomePresenter();
    private   GzNorDialog    dialog;
    /**
     * Filled in setupNavigation; slot i here matches slot i of normalIcons, selectedIcons and the
     * pager's fragment list, and selectTab relies on that alignment.
     */
    private   GzNagLayout[]  navLayouts       = new GzNagLayout[4]; // 底部导航按钮组
    // 各页 fragment
    private   WorkHome       workHome;
    private   MemberHome     memberHome;
    private   MineFragment   mineFragment;
    // 双击退出时间参数
    private   long           lastBackPressTime = 0; // 上次按下的时间参数

    @Override
    protected void onStart() {
        super.onStart();
        // 调试模式下不做主进程判断
        if (AppConfig.getInstance().debugMode) {
            return;
        }
        if (!SysUtils.isMainProcess(this)) {
            return;
        }
    }

    @Override
    public void initViews() {
        // Must run first, because every later step in this method reads the bound view fields.
        ButterKnife.bind(this);
        ActsUtils.instance().attachAct2List(this);
        dialog = GzNorDialog.attach(this);
        presenter.attach(this);
        // The dialog is handed to the presenter before loadCoachInfo is called.
        presenter.setDialog(dialog);
        presenter.loadCoachInfo();
        // 启动 GzService
        Intent intent = new Intent(this, GzService.class);
        startService(intent);
        setupNavigation();
        initFragments();
        // Registered before the unread-count broadcast just below, so this activity's own receiver
        // is already listening for it.
        registerActionReceiver();
        // 获取用户未读消息数量
        sendBroadcast(new Intent("belriza_coach.action_home_msg_count"));
        if (AppConfig.getInstance().debugMode) {
            GzHostSelector gzHostSelector = new GzHostSelector(this);
            // Debug mode only: a long press on the Mine button opens the host selector.
            amBtmBtnMine.setOnLongClickListener(v -> {
                gzHostSelector.show();
                // Returning false leaves the long press unconsumed, so the normal click on the
                // Mine button can still follow on release.
                return false;
            });
        }
    }

    /**
     * Sets the four labels and fills navLayouts before selecting tab 0, because selectTab
     * dereferences every slot of the array. The pager has no adapter yet at this point;
     * initFragments sets page 0 again after attaching one.
     */
    private void setupNavigation() {
        // 设置底部文字
        amBtmBtnWorkbench.textView.setText(this.loadString(R.string.home_btn_workbench));
        amBtmBtnMember.textView.setText(this.loadString(R.string.home_btn_member));
        amBtmBtnTraining.textView.setText(this.loadString(R.string.home_btn_training));
        amBtmBtnMine.textView.setText(this.loadString(R.string.home_btn_mine));
        // 添加到导航数组中
        navLayouts[0] = amBtmBtnWorkbench;
        navLayouts[1] = amBtmBtnMember;
        navLayouts[2] = amBtmBtnTraining;
        navLayouts[3] = amBtmBtnMine;
        // 默认选中第一个
        selectTab(0);
    }

    @OnClick({R.id.am_btm_btn_workbench, R.id.am_btm_btn_member, R.id.am_btm_btn_training, R.id.am_btm_btn_mine})
    public void onClick(View view) {
        // Maps each button id to its tab index (workbench 0, member 1, training 2, mine 3) and
        // pulses the tapped button; any other id is ignored.
        switch (view.getId()) {
            case R.id.am_btm_btn_workbench:
                playPulse(amBtmBtnWorkbench);
                selectTab(0);
                break;
            case R.id.am_btm_btn_member:
                playPulse(amBtmBtnMember);
                selectTab(1);
                break;
            case R.id.am_btm_btn_training:
                selectTab(2);
                playPulse(amBtmBtnTraining);
                break;
            case R.id.am_btm_btn_mine:
                playPulse(amBtmBtnMine);
                selectTab(3);
                break;
            default:
                break;
        }
    }

    // 底部导航的默认图标与选中图标
    public final int[] normalIcons = {
            R.mipmap.icon_main_btm_btn_work,
            R.mipmap.icon_main_btm_btn_member,
            R.mipmap.icon_main_btm_btn_training,
            R.mipmap.icon_main_btm_btn_mine
    };
    /**
     * Selected-state icons, index-aligned with normalIcons.
     */
    public final int[] selectedIcons = {
            R.mipmap.icon_main_btm_btn_work_pre,
            R.mipmap.icon_main_btm_btn_member_pre,
            R.mipmap.icon_main_btm_btn_training_pre,
            R.mipmap.icon_main_btm_btn_mine_pre
    };

    /**
     * 在 {@code target} 控件上播放脉冲动画
     *
     * @param target 目标动画源控件
     */
    protected void playPulse(GzNagLayout target) {
        // One 300 ms linear pulse; repeat(0) plays it once with no repeats.
        int duration = 300;
        YoYo.with(Techniques.Pulse)
                .repeat(0)
                .duration(duration)
                .interpolate(new LinearInterpolator())
                .playOn(target);
    }

    /**
     * 初始化 Fragment，并作为 ViewPager 的数据源
     */
    private void initFragments() {
        // The list order fixes each fragment's page index and must stay aligned with navLayouts
        // and the icon arrays.
        workHome = WorkHome.newInstance();
        memberHome = MemberHome.newInstance();
        TrainingHomeFragment homeTrainingFragment = TrainingHomeFragment.getInstance();
        mineFragment = MineFragment.newInstance();
        List<Fragment> datas = new ArrayList<>();
        datas.add(workHome);
        datas.add(memberHome);
        datas.add(homeTrainingFragment);
        datas.add(mineFragment);
        // Swiping is off so the page can change only through selectTab and stays in step with the
        // highlighted button. The offscreen limit of 4 exceeds the 3 neighbours a page can have
        // among four pages, so every fragment is kept alive once created.
        amFmViewPager.setScrollEnable(false);
        // 预加载所有页面
        amFmViewPager.setOffscreenPageLimit(4);
        SafeFragmentAdapter adapter = new SafeFragmentAdapter(getSupportFragmentManager(), datas);
        amFmViewPager.setAdapter(adapter);
        // Re-applies page 0 now that the adapter exists.
        amFmViewPager.setCurrentItem(0); // 默认选中第一个
    }

    /**
     * 选中某个底部 Navigation，其他的置回默认
     *
     * @param index 要选中的位置索引
     */
    private void selectTab(int index) {
        // Every button gets both icons, and only the button at index is marked selected; only that
        // index moves the pager. An index outside 0 to 3 deselects all buttons and leaves the page
        // unchanged.
        for (int i = 0; i < navLayouts.length; i++) {
            if (i == index) {
                navLayouts[i].setSelectedWithIcons(true, normalIcons[i], selectedIcons[i]);
                amFmViewPager.setCurrentItem(i);
            } else {
                navLayouts[i].setSelectedWithIcons(false, normalIcons[i], selectedIcons[i]);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // lastBackPressTime starts at 0, so the first back press is always outside the 3000 ms
        // window and only shows the toast. Example: presses at 10000 and 12500 ms are 2500 apart,
        // so the second finishes the activity; a second press at 14000 ms would be 4000 apart,
        // restarting the window with another toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                lastBackPressTime = System.currentTimeMillis();
                GzToast
                        .instance(this)
                        .show(
                                String.format(Locale.CHINESE, "再次点击退出%s",
                                        loadString(R.string.app_name)));
                return false;
            } else {
                finish();
                return true;
            }
        }
        // Other keys return false without calling super.
        return false;
    }

    /**
     * 注册相关广播
     */
    private void registerActionReceiver() {
        // These three actions decide which broadcasts reach actionReceiver; the registration is
        // undone in onFinishing.
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("belriza_coach.action_home_msg_count");
        actionFilter.addAction("belriza_coach.action_main_reload");
        actionFilter.addAction("belriza_coach.action_home_toggle_bench");
        registerReceiver(actionReceiver, actionFilter);
    }

    /**
     * 所有广播接收者都在这里实现
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are dropped before any comparison.
            if (intent == null || intent.getAction() == null) return;
            String action = intent.getAction();
            GzLog.e("MainActivity", "[首页] 收到广播 ---> " + action);
            if (action.equals("belriza_coach.action_home_msg_count")) {
                // workHome is set in initFragments, which runs before registerActionReceiver, so
                // it is non-null by the time a broadcast arrives.
                presenter.loadUnreadCount(workHome); // 拉取未读消息数量
            }
            if (action.equals("belriza_coach.action_home_toggle_bench")) {
                // A missing extra selects the workbench's tab 0.
                int extraIndex = intent.getIntExtra("main_toggle_work_bench_index", 0);
                workHome.selectTab(extraIndex);
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sent each time the window gains focus, not only on first display.
        if (hasFocus) this.sendBroadcast(new Intent("belriza_coach.debug_logcat"));
    }

    @Override
    public void onFinishing() {
        super.onFinishing();
        // Pairs with the registration in initViews; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so this must run once
        // per registration.
        unregisterReceiver(actionReceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
