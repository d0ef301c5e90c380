/*
 * Stand-in for AutoFlowLayout's FlowAdapter (obfuscated com.example.library.a_2; the library is not
 * served): the items of an AutoFlowLayout, a(position) = getView.
 */
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class a_2<T> {

    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public abstract View a(int position);
}
