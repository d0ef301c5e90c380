package cn.belriza.android.pt.widget;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.belriza.android.pt.AppTestBase;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.sales.SalesPerformanceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The date picker opens at the date its caller gives and hands back the picked one in the form the caller
 * parses: the sales screen's start date.
 */
public class DateTimePickerTest extends AppTestBase {

    @Test
    public void thePickedDateComesBackInTheFormTheSalesScreenReads() {
        signIn();
        SalesPerformanceActivity sales = Robolectric.buildActivity(SalesPerformanceActivity.class).setup().get();
        View screen = sales.getWindow().getDecorView();
        String start = text(screen, R.id.tv_sales_start_pick_time);

        sales.findViewById(R.id.tv_sales_start_pick_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        assertEquals(start, wheels.get(1).getValue() + "月" + wheels.get(2).getValue() + "日");

        wheels.get(0).setValue(2023);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(5);
        click(picker.getWindow().getDecorView(), "确定");
        assertFalse(picker.isShowing());
        assertEquals("3月5日", text(screen, R.id.tv_sales_start_pick_time));
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    private static void click(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), label);
        }
    }
}
