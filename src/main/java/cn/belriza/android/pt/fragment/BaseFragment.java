/*
 * Base fragment that caches its host Activity from attach onward, listens to network-state
 * broadcasts between onAttach and onDetach, and offers resource lookups; onToggled is an empty
 * hook for subclasses.
 */
package cn.belriza.android.pt.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.belriza.android.pt.async.NetStateBroadcast;
import cn.belriza.android.pt.callback.OnCheckChanged;

public class BaseFragment extends Fragment implements OnCheckChanged {

    protected Activity activity;

    protected Activity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
        this.context = activity;
        // Registers on every attach; onDetach removes it again.
        NetStateBroadcast.addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NetStateBroadcast.removeListener(this);
    }

    /**
     * Unlike getColorById this has no null guard, so calling it before the first attach throws
     * NullPointerException.
     */
    public String getStringById(int id) {
        return activity.getResources().getString(id);
    }

    public int getColorById(int id) {
        if (activity == null) return 0;
        return activity.getResources().getColor(id);
    }

    public String getResString(int id) {
        return getStringById(id);
    }

    public int getResColor(int id) {
        return getColorById(id);
    }

    @Override
    public void onToggled(boolean status) {

    }
}
