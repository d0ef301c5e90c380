/*
 * Binds GzLogcatListActivity with ButterKnife. The constructor finds the four title-bar views and
 * the recycler view and assigns them to the activity's fields. It sends clicks on both title
 * buttons to the single onViewClicked(View), which tells them apart by id. unbind clears the
 * fields and the listeners, and it may run once.
 */
package cn.belriza.android.pt.ui.log;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class GzLogcatListActivity_ViewBinding implements Unbinder {

    private GzLogcatListActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners after the field
     * references are gone.
     */
    private View viewBack;
    private View viewRight;

    public GzLogcatListActivity_ViewBinding(final GzLogcatListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view lets onViewClicked switch on its id. The right button's
                // listener does the same.
                target.onViewClicked(v);
            }
        });

        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        // The lookup throws if the layout has no such id, and the cast throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.agllRecyclerView = Utils.findRequiredViewAsType(source, R.id.agll_recycler_view, "field 'agllRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GzLogcatListActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.agllRecyclerView = null;

        // Detaching both listeners drops the references to the activity that the listeners hold.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
