/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseViewHolder (obfuscated
 * com.chad.library.a.a.c_2): a(id) = getView, a(id, CharSequence) = setText,
 * b(id, color) = setTextColor, a(id, @DrawableRes int) = setBackgroundRes.
 */
package com.chad.library.a.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public c_2(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public c_2 a(int viewId, CharSequence text) {
        TextView view = a(viewId);
        view.setText(text);
        return this;
    }

    public c_2 b(int viewId, int textColor) {
        TextView view = a(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public c_2 a(int viewId, int backgroundRes) {
        View view = a(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }
}
