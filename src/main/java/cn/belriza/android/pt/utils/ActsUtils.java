/*
 * Keeps a process-wide registry of live activities in a copy-on-write list behind a lazily created
 * singleton, and also adds fragments into containers. init() must run before instance() returns
 * anything but null. attachAct2List adds an activity only if its class has no live entry,
 * removeAct4List drops one, and exitActList or exitActAfterClickMsgReserveItemButton finish
 * entries in bulk or by type. isActivityExist drives both the add check and the fallback removal,
 * and counts an entry only while it is neither finishing nor destroyed.
 */
package cn.belriza.android.pt.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.belriza.android.pt.ui.msg.box.MsgBoxActivity;
import cn.belriza.android.pt.ui.msg.detail.MsgDetailReserveActivity;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActsUtils {
    private static final String TAG = "ActsUtils";

    private static ActsUtils actsUtils;

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one instance;
     * later calls change nothing.
     */
    public static void init() {
        if (actsUtils == null) {
            synchronized (ActsUtils.class) {
                if (actsUtils == null) {
                    actsUtils = new ActsUtils();
                }
            }
        }
    }

    /**
     * Returns null until init() has run.
     */
    public static ActsUtils instance() {
        return actsUtils;
    }


    public void fragment2Activity(FragmentManager manager, Fragment fragment, int containId) {
        if (fragment == null) {
            throw new NullPointerException("Fragment is null!");
        }
        // commit() schedules the transaction instead of running it at once, so the fragment is not
        // attached when this returns.
        manager.beginTransaction().add(containId, fragment).commit();
    }


    /**
     * Copy-on-write, so each loop below walks a snapshot and removing during iteration never
     * throws ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();


    public void attachAct2List(Activity act) {
        boolean isExist = isActivityExist(act.getClass());
        GzLog.d(TAG, "attachAct2List: 在加入list时判断此activity是否在list中\n" + isExist + "   class=" + act);

        // A second instance of a class already present and alive is skipped; if the earlier one is
        // finishing or destroyed, the new one is added alongside it.
        if (!isExist) {
            activities.add(act);
        }
    }


    public void removeAct4List(Activity act) {
        try {
            for (Activity temp_act : activities) {
                GzLog.d(TAG, "removeAct4List: 移除\nhash=" + temp_act.hashCode() + "\n是否相同 -> " + temp_act.equals(act) +
                        "\nclass=" + temp_act);
                // Activity does not override equals, so this matches the exact instance passed in.
                if (temp_act.equals(act)) {
                    activities.remove(act);
                }
            }
        } catch (Exception e) {
            GzLog.e(TAG, "移除 activities list 异常 -> " + e.getMessage());
            boolean isExist = isActivityExist(act.getClass());
            if (isExist) activities.remove(act);
        }
    }


    /**
     * 判断 act 是否在存在 list 中
     * 判断activity是否进行过finish()或者destroy()处理,如果finish()或者destroy()就不要再加入到list中
     *
     * @param clazz 判断的 activity class
     * @return true 存在, false 不存在
     */
    public boolean isActivityExist(Class<? extends Activity> clazz) {
        Activity m_activity = null;
        for (Activity activity : activities) {
            GzLog.d(TAG, "遍历任务栈 -> " + activity.getClass().toString() + "\n任务栈hash -> " +
                    activities.hashCode() + "  " + actsUtils.hashCode());
            // The last matching entry wins, so with several instances of one class only the most
            // recently added one is checked for being alive.
            if (clazz.equals(activity.getClass())) {
                m_activity = activity;
            }
        }
        boolean isExist = false;
        if (m_activity != null &&
                !m_activity.isFinishing() && !m_activity.isDestroyed()) {
            // Re-scans the current list to confirm the chosen entry is still in it, since the
            // first pass ran over a snapshot.
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                if (m_activity.equals(it.next())) {
                    isExist = true;
                }
            }
        }
        return isExist;
    }


    /**
     * 退出,销毁所有 activity
     */
    public void exitActList() {
        if (!activities.isEmpty()) {
            for (Activity act : activities) {
                if (act == null) continue;
                if (!act.isFinishing() && !act.isDestroyed()) act.finish();
            }
        }
        // Clears every entry, including those that were already finishing or were skipped as null.
        activities.clear();
    }


    /**
     * 点击预约课程
     * 退出缓存中的 MsgBoxActivity 与 MsgDetailReserveActivity
     */
    public void exitActAfterClickMsgReserveItemButton() {
        for (Activity act : activities) {
            if (act == null) continue;
            if (act.isFinishing() || act.isDestroyed()) continue;

            if (act instanceof MsgBoxActivity) {
                act.finish();
                // Entries already finishing or destroyed are skipped above and stay in the list;
                // only live message-box and reserve-detail screens are finished and removed.
                removeAct4List(act);
            }
            if (act instanceof MsgDetailReserveActivity) {
                act.finish();
                removeAct4List(act);
            }
        }
    }


    public CopyOnWriteArrayList<Activity> list() {
        return activities;
    }
}
