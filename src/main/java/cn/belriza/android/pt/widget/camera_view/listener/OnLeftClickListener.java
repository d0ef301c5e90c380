package cn.belriza.android.pt.widget.camera_view.listener;

/**
 * The camera view's left (back) button was tapped.
 */
public interface OnLeftClickListener {
    void onLeftClick();
}
