package cn.belriza.android.pt.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.ViewUtils;

/**
 * Bottom dialog with wheels for year, month, day, hour and minute, limited to [minDate, maxDate].
 * Dates go in as "yyyy-M-d HH:mm" (padding optional, missing parts count as their lowest value)
 * and come out of the confirm button as "yyyy-MM-dd HH:mm".
 */
public class DateTimePicker extends Dialog {

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分"};

    private final int[] min;
    private final int[] max;
    /**
     * Year, month, day, hour and minute wheels, in that order.
     */
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final TextView titleView;
    private boolean loop;
    private OnDateSelectedListener listener;

    public DateTimePicker(Context context, String minDate, String maxDate) {
        super(context);
        min = parse(minDate, null);
        max = parse(maxDate, null);

        int padding = ViewUtils.INSTANCE.dp2px(context, 15f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        TextView cancel = barButton(context, "取消", R.color.color_999999, padding);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        TextView confirm = barButton(context, "确定", R.color.colorAccent, padding);
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setPadding(padding, 0, padding, 0);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // The wheels are turned, not typed into.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            ViewUtils.INSTANCE.setDividerColor(wheel, context.getResources().getColor(R.color.colorAccent));
            ViewUtils.INSTANCE.setNumberPickerTextColor(wheel, 0xFF333333);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> select(current()));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setShowAnim(true);
        select(max.clone());
    }

    private static TextView barButton(Context context, String text, int colorRes, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(context.getResources().getColor(colorRes));
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setShowTime(boolean show) {
        wheels[3].setVisibility(show ? View.VISIBLE : View.GONE);
        wheels[4].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowDay(boolean show) {
        wheels[2].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets each wheel run on from its last value back to its first.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(loop);
        }
    }

    /**
     * Slides the dialog in from the bottom, or shows it at once.
     */
    public void setShowAnim(boolean show) {
        getWindow().setWindowAnimations(show ? android.R.style.Animation_InputMethod : 0);
    }

    public void setShowTitle(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheels to the given date, kept within the limits, and shows the dialog.
     */
    public void show(String date) {
        int[] d = parse(date, max);
        select(compare(d, min) < 0 ? min.clone() : compare(d, max) > 0 ? max.clone() : d);
        show();
    }

    private void confirm() {
        int[] d = current();
        if (listener != null) {
            listener.onDateSelected(String.format(Locale.CHINESE, "%04d-%02d-%02d %02d:%02d", d[0], d[1], d[2], d[3], d[4]));
        }
        dismiss();
    }

    private int[] current() {
        int[] d = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            d[i] = wheels[i].getValue();
        }
        return d;
    }

    /**
     * Sets each wheel's range from the values chosen on the wheels before it (a wheel is only held
     * back by a limit while every earlier wheel stands on that limit), then its value, clamped.
     */
    private void select(int[] date) {
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < wheels.length; i++) {
            int low = atMin ? min[i] : lowest(i);
            int high = atMax ? max[i] : highest(i, date);
            int value = Math.max(low, Math.min(high, date[i]));
            date[i] = value;
            NumberPicker wheel = wheels[i];
            String[] labels = new String[high - low + 1];
            for (int v = low; v <= high; v++) {
                labels[v - low] = String.format(Locale.CHINESE, i == 0 ? "%d%s" : "%02d%s", v, SUFFIXES[i]);
            }
            // The old labels must go before the range changes, or the picker finds too few of them.
            wheel.setDisplayedValues(null);
            wheel.setMinValue(low);
            wheel.setMaxValue(high);
            wheel.setDisplayedValues(labels);
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(loop);
            atMin &= value == min[i];
            atMax &= value == max[i];
        }
    }

    private static int lowest(int field) {
        return field == 1 || field == 2 ? 1 : 0;
    }

    private static int highest(int field, int[] date) {
        switch (field) {
            case 1:
                return 12;
            case 2:
                return new GregorianCalendar(date[0], date[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads the numbers of "2015-1-1 00:00"; missing ones count as the lowest value of their field.
     * Text without a year gives the fallback.
     */
    private static int[] parse(String date, int[] fallback) {
        String[] parts = date == null ? new String[0] : date.trim().split("\\D+");
        if (parts.length == 0 || parts[0].isEmpty()) {
            return fallback == null ? null : fallback.clone();
        }
        int[] d = {0, 1, 1, 0, 0};
        for (int i = 0; i < Math.min(parts.length, d.length); i++) {
            d[i] = Integer.parseInt(parts[i]);
        }
        return d;
    }
}
