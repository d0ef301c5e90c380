/*
 * Template base for screens. onCreate fixes font scaling, sets the subclass layout, then calls
 * onPreInit, registers with NetStateBroadcast, and finally calls initViews, so both hooks run
 * after the layout exists. When the screen stops while finishing, it cancels GzOkgo requests
 * tagged with the class's simple name and calls onFinishing; onDestroy unregisters the network
 * listener. Permission results are folded into one all-granted flag for the listener set through
 * setOnPermissionListener, and setRefreshState ends refresh or load-more on two refresh widget
 * types.
 */
package cn.belriza.android.pt.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import cn.belriza.android.pt.async.NetStateBroadcast;
import cn.belriza.android.pt.callback.OnCheckChanged;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.SysUtils;
import cn.belriza.android.pt.widget.refresh.GzPullToRefresh;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

/**
 * 规整化Activity基类，屏蔽了一些Activity样板代码
 */
public abstract class BaseActivityWrapper extends BaseActivity implements OnCheckChanged {

    /**
     * Subclass simple name, used as the request tag cancelled in onStop; it stays empty until
     * onCreate assigns it.
     */
    private String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tag = getClass().getSimpleName();
        // ① 保持无视系统字体大小的设定
        SysUtils.keepFontSize(this);
        // ② 设置布局视图
        setContentView(getLayoutId());
        // ③ 给子类调用 onPreInit()
        onPreInit();
        // ④ 添加网络广播接受者
        NetStateBroadcast.addListener(this);
        // ⑤ 给子类调用 initViews()
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // ① 结束清除
        if (isFinishing() == true || isDestroyed() == true) {
            GzOkgo.instance().cancelWithTag(this.tag);
            onFinishing();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStateBroadcast.removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With no results the listener is not called at all, rather than being told everything was
        // granted.
        if (grantResults.length <= 0)
            return;

        // Any single denial makes the whole result false: for example, {GRANTED, DENIED} reports
        // false.
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                allGranted = false;
        }

        // If no listener has been set, the result is dropped.
        if (this.permissionListener != null)
            this.permissionListener.onResult(allGranted);
    }

    /**
     * 通用界面，应当设定布局
     */
    public abstract int getLayoutId();

    /**
     * 实例界面，一般在此查找控件初始化
     */
    public abstract void initViews();

    /**
     * 网络检查结果回调
     */
    @Override
    public void onToggled(boolean isConnected) {
        // do nothing
    }

    /**
     * 提供给子类回调本方法，用于在 onCreate() 中 initViews() 之前调用
     */
    public void onPreInit() {
        // do nothing
    }

    /**
     * 界面结束时调用，供子类做清理
     */
    public void onFinishing() {
        // do nothing
    }


    // ------------------------------------------------------------------------------ 权限管理
    private PermissionListener permissionListener;

    /**
     * 权限处理回调接口
     */
    public interface PermissionListener {
        void onResult(boolean isGrated);
    }

    /**
     * 设置权限处理回调
     */
    public void setOnPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }


    /**
     * A state of 1 ends a pull-down refresh, and any other value ends a load-more; null and other
     * view types are ignored.
     */
    public void setRefreshState(int state, View v) {
        if (v == null)
            return;

        // GzRefreshLayout
        if (v instanceof GzRefreshLayout) {
            if (state == 1) {
                ((GzRefreshLayout) v).refreshComplete();
            } else {
                ((GzRefreshLayout) v).loadMoreComplete();
            }
        }

        // GzPullToRefresh
        else if (v instanceof GzPullToRefresh) {
            if (state == 1) {
                ((GzPullToRefresh) v).finishRefresh();
            } else {
                ((GzPullToRefresh) v).finishLoadMore();
            }
        }


    }

    /**
     * Same behavior as setRefreshState under another name.
     */
    public void finishLoading(int state, View v) {
        setRefreshState(state, v);
    }


}
