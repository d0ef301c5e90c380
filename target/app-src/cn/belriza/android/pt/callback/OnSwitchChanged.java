package cn.belriza.android.pt.callback;

/**
 * Reports the new state of a switch, where true means checked.
 */
public interface OnSwitchChanged {
    void onChanged(boolean isChecked);
}
