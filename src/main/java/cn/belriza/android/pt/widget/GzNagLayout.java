/*
 * Bottom navigation item: a vertical, centred LinearLayout with a LabelView icon row above a 10sp
 * TextView caption. Selecting the item recolours the caption, and setSelectedWithIcons can also
 * swap the icon. Both children are public fields, so callers set the caption text and icons on
 * them directly.
 */
package cn.belriza.android.pt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.ViewUtils;

import im.unicolas.trollbadgeview.LabelView;

/**
 * 底部导航条
 */

public class GzNagLayout extends LinearLayout {

    public LabelView labelView;
    public TextView textView;

    public GzNagLayout(Context context) {
        this(context, null);
    }

    public GzNagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzNagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        labelView = new LabelView(context);
        textView = new TextView(context);
        // The icon row spans the full width at a fixed height of 30dp, and the caption wraps its
        // text.
        ViewGroup.LayoutParams llParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.INSTANCE.dp2px(context, 30));

        ViewGroup.LayoutParams tvParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        labelView.setLayoutParams(llParams);
        textView.setLayoutParams(tvParams);

        labelView.setLabelMode(1);
        labelView.setLabelViewVisiable(false);
        textView.setTextColor(getResources().getColor(R.color.color_grey_900));
        textView.setTextSize(10);
        byte[] bytes = new byte[]{1, 1};
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 1, 1);
        labelView.setBitmap4Icon(bitmap);

        addView(labelView);
        addView(textView);

    }

    /**
     * icons[0] is the unselected icon and icons[1] the selected one; setSelectedWithIcons(true, a,
     * b) shows b. A null array or fewer than two entries leaves the icon unchanged.
     */
    public void setSelectedWithIcons(boolean select, int... icons) {
        setSelected(select);
        if (icons != null && icons.length >= 2) {
            labelView.setBitmap4Icon(icons[select ? 1 : 0]);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The caption colour is set before super.setSelected, so both the colour and the selected
        // state change in the same call.
        textView.setTextColor(getResources().getColor(selected ? R.color.color_fm_card_val_primary
                : R.color.home_color_bottom_text_nor));
        super.setSelected(selected);
    }
}
