/*
 * Wraps one private SharedPreferences file, "belriza_coach_standard", behind a process-wide
 * instance obtained from instance() and opened by init(Context). Generic put methods commit one
 * key at a time, and the getters fall back to fixed defaults when a key is absent. The named keys
 * hold the signed-in user's profile: localDataAfterSignin writes all seven string keys,
 * localMainUserInfo refreshes four of them, and reset blanks those seven plus the push-alias flag.
 * init must run first, because every accessor except sp() dereferences sp, which stays null until
 * then.
 */
package cn.belriza.android.pt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.belriza.android.pt.bean.MainUserInfoBean;
import cn.belriza.android.pt.bean.UserLoginBean;

import java.util.Map;

/**
 * SharedPreference 统一管理
 */

public class GzSpUtil {

    /**
     * Shared instance, created lazily by instance() and never replaced afterwards.
     */
    private static GzSpUtil gzSpUtil;
    private SharedPreferences sp;

    /**
     * The null check is repeated inside the class lock so that two threads passing the first check
     * together still create only one instance.
     */
    public static GzSpUtil instance() {
        if (gzSpUtil == null) {
            synchronized (GzSpUtil.class) {
                if (gzSpUtil == null) gzSpUtil = new GzSpUtil();
            }
        }
        return gzSpUtil;
    }

    public final void init(Context context) {
        // Only the first call opens the file; later calls with any other context are ignored, so
        // the process uses a single preferences object.
        if (sp == null) sp = context.getSharedPreferences("belriza_coach_standard", Context.MODE_PRIVATE);
    }

    public SharedPreferences sp() {
        return sp;
    }

    public SharedPreferences.Editor edit() {
        return sp.edit();
    }

    /**
     * 清空 所有持久化
     */
    public void clear() {
        // Removes every key, including the device id, debug flag and first-popup flag that reset()
        // keeps; apply() writes in the background, unlike the commit() calls elsewhere, which
        // block until written.
        edit().clear().apply();
    }

    public Map<String, ?> all() {
        return sp.getAll();
    }

    //put
    public void putInt(String key, Integer value) {
        // The boxed parameter is unboxed by the editor call, so a null value throws
        // NullPointerException here, and likewise in putBoolean and putFloat.
        edit().putInt(key, value).commit();
    }

    public void putString(String key, String value) {
        edit().putString(key, value).commit();
    }

    public void putBoolean(String key, Boolean value) {
        edit().putBoolean(key, value).commit();
    }

    public void putFloat(String key, Float value) {
        edit().putFloat(key, value).commit();
    }

    //get
    public Integer integer(String key) {
        // Returns -1 when the key is missing, so a stored -1 cannot be told apart from an absent
        // value.
        return sp.getInt(key, -1);
    }

    public String string(String key) {
        return sp.getString(key, "");
    }

    public Boolean bool(String key) {
        return sp.getBoolean(key, false);
    }

    public Float flot(String key) {
        return sp.getFloat(key, 0f);
    }


    /**
     * 保存用户 id
     */
    private final String USER_ID = "belriza_coach_sp_user_id";

    public String userId() {
        return sp.getString(USER_ID, "");
    }

    /**
     * 保存用户 电话号码
     */
    private final String USER_PHONE = "belriza_coach_sp_user_phone";

    public String userPhone() {
        return sp.getString(USER_PHONE, "");
    }

    /**
     * 保存用户 所属门店 id
     */
    private final String SP_STORE_ID = "belriza_coach_sp_user_store_id";

    public String storeId() {
        return sp.getString(SP_STORE_ID, "");
    }

    /**
     * 保存用户 所属门店 名称
     */
    private final String SP_STORE_NAME = "belriza_coach_sp_user_store_name";

    public String storeName() {
        return sp.getString(SP_STORE_NAME, "");
    }

    /**
     * 保存用户 名称
     */
    private final String USER_NAME0 = "belriza_coach_sp_user_name";

    public String userName() {
        return sp.getString(USER_NAME0, "");
    }

    /**
     * 保存用户 头像
     */
    private final String USER_HEADER = "belriza_coach_sp_user_header";

    public String userHeader() {
        return sp.getString(USER_HEADER, "");
    }

    /**
     * 保存用户 职位
     */
    private final String USER_COACH = "belriza_coach_sp_coach_post";

    public String userCoach() {
        return sp.getString(USER_COACH, "");
    }

    /**
     * 首页弹框 - 获取 是否弹出 - true:弹出, false:不弹出
     */
    private final String FIRST = "belriza_coach_sp_index_video_display";

    /**
     * Defaults to true, so the popup counts as due until false has been stored under this key.
     */
    public boolean first() {
        return sp.getBoolean(FIRST, true);
    }

    /**
     * 设备唯一识别码
     */
    private final String UNIQUE_ID = "belriza_coach_sp_unque_id";

    public String uniqueId() {
        return sp.getString(UNIQUE_ID, "");
    }

    /**
     * 调试模式
     */
    private final String DEBUG_ENABLE = "belriza_coach.debug_enable";

    public boolean debug() {
        return sp.getBoolean(DEBUG_ENABLE, false);
    }

    /**
     * 极光推送 别名
     */
    private final String PUSH_ALIAS = "belriza_coach_sp_jpush_alias";

    /**
     * GzTagAliasReceiver writes this same key string directly: true after a successful alias call,
     * false after a 6002 result.
     */
    public boolean pushAlias() {
        return sp.getBoolean(PUSH_ALIAS, false);
    }


    /**
     * 退出登录 - 重置数据
     */
    public void reset() {
        // Writes "" rather than removing keys, which the string getters treat exactly like a
        // missing key because their default is also ""; the device id, debug and first-popup keys
        // are left untouched.
        edit()
                .putString(USER_ID, "")
                .putString(USER_PHONE, "")
                .putString(SP_STORE_ID, "")
                .putString(SP_STORE_NAME, "")
                .putString(USER_NAME0, "")
                .putString(USER_HEADER, "")
                .putString(USER_COACH, "")
                .putBoolean(PUSH_ALIAS, false)
                .commit();

    }

    /**
     * 登录成功后, 持久化用户基本信息
     */
    public void localDataAfterSignin(UserLoginBean login) {
        // Reads every field from login with no null check, and commit() blocks until the seven
        // values are on disk.
        edit()
                .putString(USER_ID, login.getId())
                .putString(USER_PHONE, login.getMobile())
                .putString(SP_STORE_ID, login.getDeptId())
                .putString(SP_STORE_NAME, login.getDeptName())
                .putString(USER_NAME0, login.getChnname())
                .putString(USER_HEADER,login.getPic())
                .putString(USER_COACH,login.getPost())
                .commit();
    }

    /**
     * 持久化本地 - 用户基本信息
     */
    public void localMainUserInfo(MainUserInfoBean bean) {
        // Leaves user id, phone, store id and the push-alias flag unchanged, so it can refresh
        // display data without affecting login state.
        edit()
                .putString(SP_STORE_NAME, bean.getDeptName())
                .putString(USER_NAME0, bean.getChnname())
                .putString(USER_HEADER, bean.getPic())
                .putString(USER_COACH, bean.getPost())
                .commit();
    }


}
