/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's BaseSectionQuickAdapter: items are SectionEntity
 * objects; headers use sectionHeadResId and are bound by convertHead, the others use layoutResId
 * and are bound by convert. In a GridLayoutManager a header spans the whole row. Only items
 * answer clicks.
 */
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T> extends BaseQuickAdapter<T> {

    private static final int SECTION_HEADER_VIEW = 0x444;

    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    /** Fills a section header's view. */
    protected abstract void convertHead(BaseViewHolder helper, SectionEntity item);

    private boolean isHeader(int position) {
        // Uses the adapter position directly as an index into mData, with no offset for header
        // views added to the adapter; the library subtracts those before reading the item.
        Object item = mData.get(position);
        return item instanceof SectionEntity && ((SectionEntity) item).isHeader;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? SECTION_HEADER_VIEW : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) return createHolder(parent, sectionHeadResId);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, (SectionEntity) mData.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets full-width headers here, while the library also spans them
        // fully in a StaggeredGridLayoutManager.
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
