package cn.belriza.android.pt.callback;

/**
 * Same shape as OnSwitchChanged, with a method named for toggling.
 */
public interface OnCheckChanged {
    void onToggled(boolean isChecked);
}
