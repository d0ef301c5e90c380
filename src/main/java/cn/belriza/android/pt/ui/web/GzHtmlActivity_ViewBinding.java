/*
 * Fills each of the five bound view fields of GzHtmlActivity by looking up its id in the source
 * view, and clears all of them again on unbind.
 */
package cn.belriza.android.pt.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belriza.android.pt.R;

public class GzHtmlActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private GzHtmlActivity target;

    public GzHtmlActivity_ViewBinding(GzHtmlActivity target, View source) {
        this.target = target;
        // The quoted field names are used in the error that ButterKnife raises when a view is
        // missing or has the wrong type.
        target.layoutTitleBtnBack = (ImageView) Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back_img, "field 'layoutTitleBtnBack'", ImageView.class);
        target.layoutTitleTvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.ahProgressView = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.ah_progress_view, "field 'ahProgressView'", ProgressBar.class);
        target.mWebView = (WebView) Utils.findRequiredViewAsType(source, R.id.ah_web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        GzHtmlActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.ahProgressView = null;
        target.mWebView = null;
    }
}
