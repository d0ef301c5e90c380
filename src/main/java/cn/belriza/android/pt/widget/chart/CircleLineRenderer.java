/*
 * Draws the line chart's point markers and value labels in place of the MPAndroidChart
 * LineChartRenderer versions, overriding drawCircles and drawValues. For each data set, a per-set
 * EntryBitmapCache pre-renders one circle bitmap per circle color, and drawCircles stamps that
 * bitmap over a dark backing disc at every visible point. The circleOnly flag is shared by both
 * draw methods. When it is false, a point whose x is 4 gets a three-ring marker in drawCircles,
 * and in drawValues its label is lifted higher and drawn in accentColor. Both methods walk the
 * points from mXBounds.min and stop at the first one past the right edge.
 */
package cn.belriza.android.pt.widget.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import cn.belriza.android.pt.utils.ViewUtils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 扩展 LineChartRenderer,使之为可自定义原点表现
 *
 */
public class CircleLineRenderer extends LineChartRenderer {

  /*
  * 缓存 锚点 引用
  * */
    private HashMap<IDataSet, EntryBitmapCache> entryBitmaps = new HashMap<>();

    /**
     * Reused x,y buffer that is converted to pixels in place for each point, so no array is
     * allocated per point.
     */
    private float[] pointBuffer = new float[2];
    /**
     * Set to anti-aliased fill in the constructor; its color is reset before every drawCircle
     * call, because the same paint serves the dark disc and the marker rings.
     */
    private Paint circlePaint = new Paint();
    // 如果只绘制锚点
    private boolean circleOnly = false;

    /**
     * Needed only to convert dp sizes to pixels through ViewUtils.dp2px.
     */
    private Context context;

    /**
     * Text color for the value label of the x == 4 point when circleOnly is false.
     */
    private int accentColor = Color.parseColor("#6EE3B4");

    /**
     * The context is kept for dp conversions; the chart, animator and view port go to
     * LineChartRenderer.
     */
    public CircleLineRenderer(Context context, LineDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param circleOnly 是否只绘制圆点
     */
    public void setCircleOnly(boolean circleOnly) {
        // No redraw is requested here; the flag is read on the next drawCircles and drawValues
        // pass.
        this.circleOnly = circleOnly;
    }

    @Override
    protected void drawCircles(Canvas canvas) {

        // mRenderPaint is also the paint that buildBitmaps fills the cached circles with, so its
        // style must be FILL before any bitmaps are built.
        mRenderPaint.setStyle(Paint.Style.FILL);

        // Y values are scaled by the animation phase, e.g. y 80 at phase 0.5 is plotted at 40, so
        // points rise with animateX/animateY.
        float phaseY = mAnimator.getPhaseY();

        pointBuffer[0] = 0;
        pointBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        // 遍历列表显示数据
        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);
            // 没有必需显示
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0)
                continue;

            // The hole color must be on mCirclePaintInner before buildBitmaps runs, since
            // buildBitmaps paints the hole with it.
            mCirclePaintInner.setColor(dataSet.getCircleHoleColor());

            com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            // Computes the index window (min and range) of entries in the visible x range for this
            // data set.
            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();                        //圆点的半径
            float circleHoleRadius = dataSet.getCircleHoleRadius();                    //圆心孔的半径
            boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() && circleHoleRadius < circleRadius && circleHoleRadius > 0.f;
            // 其实这里就是为了查看是否设置了 circleHoleRadius 比 circleRadius 小，也就是绘制空心圆

            // 圆心孔颜色为 COLOR_NONE 时绘制透明孔
            boolean drawTransparentCircleHole = drawCircleHole && dataSet.getCircleHoleColor() == 0x112233;

            EntryBitmapCache cache;

            // One cache per data set object, created on first draw and reused on every later
            // frame.
            if (entryBitmaps.containsKey(dataSet)) {
                cache = entryBitmaps.get(dataSet);
            } else {
                cache = new EntryBitmapCache();
                entryBitmaps.put(dataSet, cache);
            }

            // 需要时重新生成圆点 bitmap
            if (cache.prepareBitmaps(dataSet)) {
                // Bitmaps are rebuilt only when prepareBitmaps made a new array, that is, on first
                // use or when the circle color count changes. A change to colors, radius or hole
                // settings alone keeps the old bitmaps.
                cache.buildBitmaps(dataSet, drawCircleHole, drawTransparentCircleHole);
            }

            int j;
            // The loop bound is inclusive, so up to mXBounds.range + 1 entries are visited starting
            // at mXBounds.min.
            int max = mXBounds.range + mXBounds.min;

            // 遍历单个集合
            for (j = mXBounds.min; j <= max; j++) {

                Entry entry = dataSet.getEntryForIndex(j);

                if (entry == null)
                    break;

                pointBuffer[0] = entry.getX();
                pointBuffer[1] = (entry.getY() * phaseY);      //拿到每个值points ( pointBuffer[]是每个实例值)

                trans.pointValuesToPixel(pointBuffer);          //拿到 缩放比例调整到 pointBuffer

                // Entries are visited in index order, and later indexes lie further right, so the
                // first point past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0])) {
                    break;          // 碰到一个 为false 的就跳出
                }

                // 两个都是true那么这个点就是可以绘制的点  并将绘制
                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0]) || !mViewPortHandler.isInBoundsY(pointBuffer[1])) {
                    // Points left of the view port or outside it vertically are skipped, but the
                    // loop goes on to later points.
                    continue;
                }

                if (circleOnly) { // 如果只绘制锚点
                    circlePaint.setColor(Color.parseColor("#404250"));
                    // The dark backing disc is 1.5dp wider than the circle. For example, a 9px
                    // radius at density 2 gives 9 + 3 = 12px, which shows as a dark rim around the
                    // bitmap.
                    canvas.drawCircle(pointBuffer[0], pointBuffer[1], circleRadius + ViewUtils.INSTANCE.dp2px(context, 1.5f), circlePaint);

                    // Colors cycle by entry index. For example, with 2 circle colors, entry 5 uses
                    // color 5 % 2 = 1.
                    Bitmap circleBitmap = cache.getBitmap(j);
                    if (circleBitmap != null) {
                        // The bitmap holds its circle centered at (radius, radius), so shifting by
                        // the radius centers it on the point.
                        canvas.drawBitmap(circleBitmap, pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
                    }
                } else {
                    if (entry.getX() == 0) { // 如果 x == 0

                    } else if (entry.getX() == 4) {
                        // Three concentric discs use the set's first circle color: 7.5dp in that
                        // color, 6.5dp dark and 3.5dp in that color. This leaves a 1dp ring around
                        // a center dot. Nothing is drawn if the set has no circle colors.
                        if (dataSet.getCircleColorCount() > 0) {
                            int entryColor = dataSet.getCircleColor(0);
                            circlePaint.setColor(entryColor);
                            canvas.drawCircle(pointBuffer[0], pointBuffer[1], ViewUtils.INSTANCE.dp2px(context, 7.5f), circlePaint);
                            circlePaint.setColor(Color.parseColor("#404250"));
                            canvas.drawCircle(pointBuffer[0], pointBuffer[1], ViewUtils.INSTANCE.dp2px(context, 6.5f), circlePaint);
                            circlePaint.setColor(entryColor);
                            canvas.drawCircle(pointBuffer[0], pointBuffer[1], ViewUtils.INSTANCE.dp2px(context, 3.5f), circlePaint);
                        }
                    } else {
                        // Same marker as in the circleOnly branch: a dark backing disc plus the
                        // cached color bitmap.
                        circlePaint.setColor(Color.parseColor("#404250"));
                        canvas.drawCircle(pointBuffer[0], pointBuffer[1], circleRadius + ViewUtils.INSTANCE.dp2px(context, 1.5f), circlePaint);

                        Bitmap circleBitmap = cache.getBitmap(j);
                        if (circleBitmap != null) {
                            canvas.drawBitmap(circleBitmap, pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
                        }

                    }
                }


            }
        }

    }

    @Override
    public void drawValues(Canvas c) {

        // Value labels are drawn only when the chart allows it, per the base renderer's
        // isDrawingValuesAllowed check.
        if (isDrawingValuesAllowed(mChart)) {

            List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {

                ILineDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues((IDataSet) dataSet) || dataSet.getEntryCount() < 1)
                    continue;

                applyValueTextStyle((IDataSet) dataSet);

                com.github.mikephil.charting.utils.Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                // Labels sit two circle radii above the point, e.g. radius 4px gives 8px. This is
                // halved to 4px when dataSet.isDrawCirclesEnabled() is false.
                int valOffset = (int) (dataSet.getCircleRadius() * 2f);

                if (!dataSet.isDrawCirclesEnabled())
                    valOffset = valOffset / 2;

                mXBounds.set(mChart, dataSet);

                // Returns x,y pixel pairs for entries mXBounds.min through mXBounds.max, with both
                // animation phases applied.
                float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
                // A pooled copy of the icon offset, converted from dp to pixels below and handed
                // back to the pool after the loop.
                com.github.mikephil.charting.utils.MPPointF iconsOffset = com.github.mikephil.charting.utils.MPPointF.getInstance(dataSet.getIconsOffset());

                iconsOffset.x = com.github.mikephil.charting.utils.Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = com.github.mikephil.charting.utils.Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    if (!mViewPortHandler.isInBoundsRight(x))
                        break;

                    if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y))
                        continue;

                    // positions holds x,y pairs, so j / 2 is the point's offset from mXBounds.min,
                    // e.g. j = 4 is entry mXBounds.min + 2.
                    Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);

                    if (dataSet.isDrawValuesEnabled()) {
                        if (circleOnly) {
                            // In circleOnly mode every label sits valOffset above its point and
                            // uses the set's text color for that index.
                            drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - valOffset, dataSet.getValueTextColor(j / 2));
                        } else {
                            if (entry.getX() == 4) {
                                // The x == 4 point gets a fixed 9.5dp lift, 2dp above its 7.5dp
                                // outer circle, and the accent color instead of dataSet.getValueTextColor(j / 2).
                                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - ViewUtils.INSTANCE.dp2px(context, 9.5f), accentColor);
                            } else {
                                drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, x, y - valOffset, dataSet.getValueTextColor(j / 2));
                            }
                        }
                    }

                    // Icons are drawn at the point plus the icon offset, whether or not a value
                    // label was drawn.
                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                        Drawable icon = entry.getIcon();

                        com.github.mikephil.charting.utils.Utils.drawImage(c, icon, (int) (x + iconsOffset.x), (int) (y + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }

                // Returns the pooled MPPointF. It must happen once per data set, after its last
                // use.
                com.github.mikephil.charting.utils.MPPointF.recycleInstance(iconsOffset);
            }
        }
    }

    /**
     * An inner class, so it paints with the enclosing renderer's mRenderPaint and
     * mCirclePaintInner.
     */
    private class EntryBitmapCache {

        /**
         * One pre-rendered circle per circle color of the data set, indexed like
         * dataSet.getCircleColor.
         */
        private Bitmap[] bitmaps;
        /**
         * Reused for every ring so each transparent hole does not allocate a new Path.
         */
        private Path ringPath = new Path();

        /**
         * Returns true only when a new array was allocated, which signals that buildBitmaps must
         * fill it. Returns false when the existing array already matches the color count.
         */
        protected boolean prepareBitmaps(ILineDataSet dataSet) {
            int bitmapCount = dataSet.getCircleColorCount();
            boolean drawBitmaps = true;

            /*
            * 数量不变时避免重新创建
            * */
            if (bitmaps == null) {
                bitmaps = new Bitmap[bitmapCount];
                drawBitmaps = true;
            } else if (bitmaps.length != bitmapCount) {
                bitmaps = new Bitmap[bitmapCount];
                drawBitmaps = true;
            } else {
                drawBitmaps = false;
            }

            return drawBitmaps;
        }

        /**
         * Each bitmap is 2.1 radii wide with the circle centered at (radius, radius). For example,
         * radius 10 gives a 21px square, leaving 1px spare on the right and bottom.
         */
        protected void buildBitmaps(ILineDataSet dataSet, boolean drawCircleHole, boolean drawTransparentCircleHole) {
            int size = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();

            //遍历每个原点
            for (int i = 0; i < size; i++) {
                // 扩展bitmap 宽度,避免裁剪
                Bitmap bitmap = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(bitmap);
                bitmaps[i] = bitmap;
                mRenderPaint.setColor(dataSet.getCircleColor(i));
                // Outer circle clockwise and hole counter-clockwise: under the Path's default
                // winding fill, the hole's windings cancel, so only the ring is filled and the
                // center stays transparent.
                if (drawTransparentCircleHole) {
                    ringPath.reset();
                    ringPath.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);
                    ringPath.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW);
                    canvas.drawPath(ringPath, mRenderPaint);
                } else {
                    canvas.drawCircle(circleRadius, circleRadius, circleRadius, mRenderPaint);
                    if (drawCircleHole) {
                        // Here the hole is painted over the filled circle with mCirclePaintInner
                        // instead of being cut out.
                        canvas.drawCircle(circleRadius, circleRadius, circleHoleRadius, mCirclePaintInner);
                    }
                }
            }
        }

        /**
         * The index wraps over the color count, so any entry index maps to a bitmap.
         */
        protected Bitmap getBitmap(int index) {
            return bitmaps[index % bitmaps.length];
        }
    }

}
