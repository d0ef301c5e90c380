package cn.belriza.android.pt.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.DrawableRes
import cn.belriza.android.pt.R

object ViewUtils {
    private const val TAG = "ViewUtils"

    fun dp2px(context: Context, dpVal: Float): Int {
        return dp2px(context.resources, dpVal)
    }

    /**
     * The result is truncated, not rounded. For example, 3dp at density 1.5 is 4.5, which becomes
     * 4px.
     */
    fun dp2px(res: Resources, dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, res.displayMetrics).toInt()
    }

    fun sp2px(context: Context, spVal: Float): Int {
        return sp2px(context.resources, spVal)
    }

    fun sp2px(res: Resources, spVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, res.displayMetrics).toInt()
    }

    fun setDividerColor(picker: NumberPicker, color: Int) {

        // This is a private field looked up by name. If it is absent, the loop ends without any
        // change and no error.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    //设置分割线的颜色值
                    pf.set(picker, ColorDrawable(color))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

    fun setNumberPickerTextColor(numberPicker: NumberPicker, color: Int): Boolean {
        val count = numberPicker.childCount
        for (i in 0 until count) {
            val child = numberPicker.getChildAt(i)
            if (child is EditText) {
                try {
                    // The wheel paint draws the unselected values and the EditText shows the
                    // selected one, so both are recoloured to keep them consistent. The method
                    // returns true on the first success, and false if there is no EditText or
                    // every attempt throws.
                    val selectorWheelPaintField = numberPicker.javaClass.getDeclaredField("mSelectorWheelPaint")
                    selectorWheelPaintField.isAccessible = true
                    (selectorWheelPaintField.get(numberPicker) as Paint).color = color
                    (child).setTextColor(color)
                    child.isFocusable = false
                    child.isCursorVisible = false
                    numberPicker.invalidate()
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * 列表空布局
     * @param resId 图标资源ID
     */
    fun addListEmptyView(context: Context?, @DrawableRes resId: Int): TextView {
        val tvEmpty = TextView(context)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // context must be non-null; the !! throws otherwise.
        lp.topMargin = dp2px(context!!, 150f)
        lp.gravity = Gravity.TOP
        tvEmpty.layoutParams = lp
        tvEmpty.gravity = Gravity.CENTER
        // A resId of -1 means no icon.
        if (resId != -1) {
            val drawable: Drawable = context.resources.getDrawable(resId)
            // setCompoundDrawables uses the drawable's bounds as set, so without this the icon
            // would have zero size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvEmpty.compoundDrawablePadding = dp2px(context, 10f)
            tvEmpty.setCompoundDrawables(null, drawable, null, null)
        }
        tvEmpty.setTextColor(context.resources.getColor(R.color.color_grey_500))
        return tvEmpty
    }

    @JvmOverloads
    fun addListEmptyView(context: Context?, @DrawableRes resId: Int, tip: CharSequence, offsetPx: Int = 300): FrameLayout {
        val containerLl = FrameLayout(context!!)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER

        val tvEmpty = TextView(context)
        // The tag allows the TextView to be found with findViewWithTag.
        tvEmpty.tag = "belriza_list_empty_textview"
        tvEmpty.layoutParams = lp
        tvEmpty.gravity = Gravity.CENTER
        if (resId != -1) {
            val drawable: Drawable = context.resources.getDrawable(resId)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvEmpty.compoundDrawablePadding = dp2px(context, 10f)
            tvEmpty.setCompoundDrawables(null, drawable, null, null)
        } else {
            tvEmpty.setCompoundDrawables(null, null, null, null)
        }
        tvEmpty.setTextColor(context.resources.getColor(R.color.color_grey_500))
        tvEmpty.text = tip
        val llParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // offsetPx goes through dp2px, so it acts as dp. The default 300 gives a container 900px
        // high at density 3.
        llParams.height = dp2px(context, offsetPx.toFloat())
        containerLl.layoutParams = llParams
        containerLl.addView(tvEmpty)
        return containerLl
    }

    fun addListNoLoadMoreView(context: Context): View {
        // With a null root, the layout_ attributes on the XML root are not applied until the view
        // is added to a parent.
        return LayoutInflater.from(context).inflate(R.layout.layout_list_no_load_more, null)
    }

}
