/*
 * Builds styled SpannableStrings for fitness record list text. The part before the first newline
 * gets a GzSpanTypeface span with a DIN font, a size and a colour, and the part from the newline
 * to the end gets a colour span.
 */
package cn.belriza.android.pt.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

import cn.belriza.android.pt.R;

public class GzTextUtils {

    /**
     * 健身记录列表每项的文字：第一行用DINM字体，颜色#333333，其余文字用列表灰色
     */
    public static SpannableString setSportItemTextStyle(Context context, String sourceText) {
        // sourceText must contain a newline: without one, indexOf returns -1 and setSpan rejects
        // the negative end.
        SpannableString msp = new SpannableString(sourceText);
        // 修改列表的1个字体
        GzSpanTypeface gzSpanTypeface1 =
                new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_din_medium),
                        ViewUtils.INSTANCE.sp2px(context, 20),
                        Color.parseColor("#333333"));
        // For "12\nmin", the typeface span covers 0..2 and the grey span covers 2..6, so the
        // newline itself falls in the grey part.
        msp.setSpan(gzSpanTypeface1, 0, sourceText.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 修改列表的1个文字颜色
        msp.setSpan(new ForegroundColorSpan(
                        context.getResources().getColor(R.color.color_grey_member_list_text)),
                sourceText.indexOf("\n"), sourceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * 健身记录列表最上面的文字：第一行用DINBold字体，颜色#FFFFFF，其余文字为白色
     */
    public static SpannableString setSportTopTextStyle(Context context, String sourceText) {
        SpannableString msp = new SpannableString(sourceText);
        // 修改列表的1个字体
        GzSpanTypeface gzSpanTypeface1 =
                new GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_din_bold),
                        ViewUtils.INSTANCE.sp2px(context, 31),
                        Color.parseColor("#FFFFFF"));
        msp.setSpan(gzSpanTypeface1, 0, sourceText.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first line also gets a plain white ForegroundColorSpan, in addition to the colour
        // passed to GzSpanTypeface.
        msp.setSpan(new ForegroundColorSpan(Color.WHITE), 0, sourceText.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 修改列表的1个文字颜色
        msp.setSpan(new ForegroundColorSpan(
                        context.getResources().getColor(R.color.white)),
                sourceText.indexOf("\n"), sourceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }
}
