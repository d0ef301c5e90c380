/*
 * Looks up the refresh layout by id in the given root view and stores it in the fragment's field.
 * unbind clears both that field and the binding's own target reference.
 */
package cn.belriza.android.pt.fragment.track;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.x_rv.GzRefreshLayout;

/**
 * Binds the record list on construction and clears it on unbind.
 */
public class TrackListFragment_ViewBinding implements Unbinder {
    private TrackListFragment target;

    public TrackListFragment_ViewBinding(TrackListFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view has another type, naming
        // rvTrackList in the message.
        target.rvTrackList = Utils.findRequiredViewAsType(source, R.id.rv_track_list, "field 'rvTrackList'", GzRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrackListFragment target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTrackList = null;
    }
}
