/*
 * Looks up the activity's views by id in a source view, stores them in its fields, and routes
 * clicks on the back button and the release text to onViewClicked; unbind reverses all of this.
 * The back and release views are kept in fields so that unbind can remove their click listeners.
 */
package cn.belriza.android.pt.ui.record;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

import com.example.library.AutoFlowLayout;

public class FollowUpRecordActivity_ViewBinding implements Unbinder {
  private FollowUpRecordActivity target;

  private View backView;

  private View releaseView;

  public FollowUpRecordActivity_ViewBinding(final FollowUpRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleBtnRight = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_up_record_release, "field 'tvFollowUpRecordRelease' and method 'onViewClicked'");
    target.tvFollowUpRecordRelease = Utils.castView(view, R.id.tv_follow_up_record_release, "field 'tvFollowUpRecordRelease'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberFollowUpTags = Utils.findRequiredViewAsType(source, R.id.member_follow_up_tags, "field 'memberFollowUpTags'", AutoFlowLayout.class);
    target.etFollowUpRecord = Utils.findRequiredViewAsType(source, R.id.et_follow_up_record, "field 'etFollowUpRecord'", EditText.class);
  }

  @Override
  public void unbind() {
    FollowUpRecordActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.tvFollowUpRecordRelease = null;
    target.memberFollowUpTags = null;
    target.etFollowUpRecord = null;

    // Removing the listeners also drops their captured reference to target.
    backView.setOnClickListener(null);
    backView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
