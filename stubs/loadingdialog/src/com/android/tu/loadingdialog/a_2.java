/*
 * Stand-in for LoadingDialog's LoadingDailog (sic; obfuscated com.android.tu.loadingdialog.a_2; the
 * library is not served): a small dark rounded box with a spinner and a message over the screen.
 * Its Builder (a_3): a(String) = setMessage, a(boolean) = setShowMessage, b(boolean) =
 * setCancelable (by the back key and by a touch outside), a() = create.
 */
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class a_2 extends Dialog {

    public a_2(Context context) {
        super(context);
    }

    public static class a_3 {
        private final Context context;
        private String message = "";
        private boolean showMessage = true;
        private boolean cancelable;

        public a_3(Context context) {
            this.context = context;
        }

        public a_3 a(String message) {
            this.message = message;
            return this;
        }

        public a_3 a(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public a_3 b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public a_2 a() {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);

            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth((int) (110 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            box.setBackground(background);

            box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                    (int) (40 * density), (int) (40 * density)));
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(14);
            text.setPadding(0, (int) (10 * density), 0, 0);
            text.setVisibility(showMessage && message != null && !message.isEmpty() ? View.VISIBLE : View.GONE);
            box.addView(text);

            a_2 dialog = new a_2(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
