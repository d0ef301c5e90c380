package cn.belriza.android.pt.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * 段落标签样式
 */
public class GzTxtDrawableSpan extends ReplacementSpan {

    /**
     * getSize fills tempR and draw reads it, so draw depends on getSize having run for the same
     * text first.
     */
    private Rect tempR;//坐标, 尺寸
    private RectF strokeRect;//标签 矩形
    private Paint rectPaint;
    private TextPaint tempPaint;

    private float txtSize;//字体大小 px
    private int txtColor;//字体颜色
    private int strokeRadius;//边框圆角
    private int paddingTopBottom;//上下边距
    private int paddingLeftRight;//左右间距
    private int colorStroke;//边框 颜色
    private int strokeWidth;//边框 厚度
    private int colorSolid;//填充 颜色

    /**
     * Width of one space at txtSize. Multiplied by spaceCount, it shifts the box right past
     * leading blanks.
     */
    private float len4Space;
    private int spaceCount = 0;
    private int tmpMarginTop = 0;//标签向下偏移位置

    /**
     * @param textSizeSp 文字大小 sp
     * @param textColor 文字颜色
     * @param strokeRadius 描边圆角
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边颜色
     * @param solidColor 填充颜色
     */
    public GzTxtDrawableSpan(Context context, int textSizeSp, int textColor,
                             int strokeRadius, int strokeWidth, int strokeColor, int solidColor) {
        txtSize = ViewUtils.INSTANCE.sp2px(context, textSizeSp);
        this.txtColor = textColor;
        this.strokeRadius = strokeRadius;
        // Padding is converted to pixels once here.
        paddingTopBottom = ViewUtils.INSTANCE.dp2px(context, 3.0f);//高度上 边距
        paddingLeftRight = ViewUtils.INSTANCE.dp2px(context, 6.0f);//宽度上 边距
        this.colorStroke = strokeColor;
        this.colorSolid = solidColor;
        this.strokeWidth = strokeWidth;

        tempR = new Rect();
        strokeRect = new RectF();
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);//抗锯齿

        tempPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);//字体抗锯齿
        tempPaint.setTextSize(txtSize);
        tempPaint.setColor(textColor);
        tempPaint.density = context.getResources().getDisplayMetrics().density;
        len4Space = tempPaint.measureText(" ");//单个空格的宽度(px)
        tmpMarginTop = ViewUtils.INSTANCE.dp2px(context, 2.5f);//向下偏移的距离
    }

    /**
     * 带描边
     *
     * @param textSizeSp sp
     */
    public GzTxtDrawableSpan(Context context, int textSizeSp, int textColor,
                             int strokeRadius, int strokeWidthOfSolid, int strokeColor) {
        // A solid color of 0 skips the fill, leaving only the outline.
        this(context, textSizeSp, textColor, strokeRadius, strokeWidthOfSolid, strokeColor, 0);
    }

    /**
     * 带 填充
     *
     * @param textSizeSp sp
     */
    public GzTxtDrawableSpan(Context context, int textSizeSp, int textColor,
                             int strokeRadius, int strokeColorOfSolid) {
        // Stroke color and width of 0 skip the outline, leaving only the fill.
        this(context, textSizeSp, textColor, strokeRadius, 0, 0, strokeColorOfSolid);
    }

    /**
     * 设置行内 TextView 对应合适的大小(宽度)
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Changes the paint passed in rather than a copy, so that paint keeps txtSize afterwards.
        paint.setTextSize(txtSize);
        //返回一个包含完整字符串的最小包围的矩形，最左字符的坐标为 (r.left,0)
        paint.getTextBounds(text.toString(), start, end, tempR);
        // getTextBounds covers only drawn pixels, so leading blanks add no width. draw shifts the
        // box by spaceCount instead. Blanks are counted from the start of the whole text, not from
        // start.
        spaceCount = checkSpaceCount(text.toString());//空格计数
        // The returned width excludes paddingLeftRight, so the box reaches past the reserved space
        // on the sides.
        return tempR.width();
    }


    /**
     * 画出行内 标签 样式
     *
     * @param baseLine 显示文字基线
     * @param paint    画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseLine, int bottom, Paint paint) {
        paint.setTextSize(txtSize);//字号( px )

        //单行文本偏移,内容居中效果
        Paint.FontMetricsInt metrics = tempPaint.getFontMetricsInt();
        // Metrics come from tempPaint, which holds txtSize, so the centring matches the drawn
        // text.
        int tt = metrics.descent + baseLine + baseLine + metrics.ascent;
        int bb = bottom + top;
        // Centres like GzSpanCenterVertical, then moves down by tmpMarginTop. With top 0, bottom
        // 40, ascent -30, descent 8 and baseline 30: 31 + tmpMarginTop.
        int y = baseLine - ((tt) / 2 - (bb) / 2) + tmpMarginTop;

        // The fill is drawn before the outline, so the stroke sits on top of it.
        if (0 != colorSolid) {
            //绘制 实心矩形
            rectPaint.setStyle(Paint.Style.FILL);//style is fill 实心
            rectPaint.setColor(colorSolid);
            // The top is the text's bounding height above y plus padding. The bottom gets 1.2
            // times the padding for room below the baseline.
            strokeRect.set(x - paddingLeftRight + spaceCount * len4Space, y - tempR.height() - paddingTopBottom,//左, 上
                    x + tempR.width() + paddingLeftRight + spaceCount * len4Space, y + paddingTopBottom * 1.2f);//右, 下, 向下偏移
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, rectPaint);//绘制圆角矩形
        }

        if (0 != colorStroke) {
            rectPaint.setStyle(Paint.Style.STROKE);//空心
            rectPaint.setStrokeWidth(strokeWidth);
            rectPaint.setColor(colorStroke);
            strokeRect.set(x - paddingLeftRight + spaceCount * len4Space, y - tempR.height() - paddingTopBottom,//左, 上
                    x + tempR.width() + paddingLeftRight + spaceCount * len4Space, y + paddingTopBottom * 1.2f);//右, 下, 向下偏移
            canvas.drawRoundRect(strokeRect, strokeRadius, strokeRadius, rectPaint);//绘制圆角矩形
        }
        //最后绘制文本, 显示在最上面
        canvas.drawText(text.toString(), start, end, x, y, tempPaint);//绘制文本
    }

    /**
     * 计算行首空白字符个数
     */
    private int checkSpaceCount(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            //空格符 ASCII 码值 32, 其下为控制字符
            int asciiCode = text.charAt(i);
            // Any char up to 0x20 counts, including tabs and newlines, and counting stops at the
            // first other char. For example, "  VIP" gives 2.
            if (asciiCode <= 0x20) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

}
