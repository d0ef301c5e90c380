/*
 * View holder shared by RecyclerView and ListView rows: the constructor stores the holder as the
 * root view's tag, which BaseListAdapter reads back when it recycles a view. It also offers typed
 * view lookup and text setting by resource ID.
 */
package cn.belriza.android.pt.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private View rootView;

    public ItemViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        itemView.setTag(this);
    }

    // ================================================================================
    // ***** 视图便捷方法
    // ================================================================================

    public <R extends View> R findView(@IdRes int resId) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (R) rootView.findViewById(resId);
    }

    public <R extends View> R getView(@IdRes int resId) {
        return findView(resId);
    }

    public ItemViewHolder setText2(@IdRes int resId, CharSequence text) {
        ((TextView) findView(resId)).setText(text);
        return this;
    }


}
