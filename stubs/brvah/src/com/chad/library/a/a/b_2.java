/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseSectionQuickAdapter (obfuscated
 * com.chad.library.a.a.b_2): items are SectionEntity (a_2) objects; headers use sectionHeadResId
 * and are bound by a(helper, a_2) (= convertHead), the others use layoutResId and are bound by
 * a(helper, Object) (= convert). In a GridLayoutManager a header spans the whole row. Only items
 * answer clicks.
 */
package com.chad.library.a.a;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.a.a.b.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class b_2<T> extends BaseQuickAdapter<T> {

    private static final int SECTION_HEADER_VIEW = 0x444;

    private final int sectionHeadResId;

    public b_2(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    /** convertHead: fills a section header's view. */
    protected abstract void a(c_2 helper, a_2 item);

    private boolean isHeader(int position) {
        Object item = mData.get(position);
        return item instanceof a_2 && ((a_2) item).isHeader;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? SECTION_HEADER_VIEW : 0;
    }

    @NonNull
    @Override
    public c_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) return createHolder(parent, sectionHeadResId);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull c_2 holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            a(holder, (a_2) mData.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < mData.size() && isHeader(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
