/*
 * Abstract RecyclerView adapter for a single-layout list of T, where every view type is inflated
 * from layoutId into an ItemViewHolder. Binding runs from the RecyclerView overrides through
 * bindItem or bindItemWithPayloads. These look up the item, attach a click listener if allowed and
 * then call the subclass's onBindItem. A click calls onItemClick and then onItemViewClick, both
 * empty unless a subclass overrides them.
 */
package cn.belriza.android.pt.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter {

    // 源数据列表
    protected List<T> items;
    public Context context;
    // 布局填充器
    private LayoutInflater inflater;
    // item 布局ID
    private int layoutId;

    /**
     * Subclasses return false to skip attaching the row click listener in bindItemWithPayloads.
     */
    protected boolean isItemClickEnabled() {
        return true;
    }

    public ItemListAdapter(Context context, List<T> items, int layoutId) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    // 创建 项视图 对象
    public ItemViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
        // viewType is not used here, so every row gets the same layout.
        View view = inflater.inflate(layoutId, parent, false);
        //实例化viewholder
        return new ItemViewHolder(view);
    }

    /**
     * 绑定项视图数据
     *
     * @param holder
     * @param position
     */
    public void bindItem(ItemViewHolder holder, int position) {
        // Passing null means onBindItem receives null payloads on a full bind, not an empty list.
        this.bindItemWithPayloads(holder, position, null);
    }

    public void bindItemWithPayloads(ItemViewHolder holder, int position, List payloads) {
        final ItemViewHolder h = (ItemViewHolder) holder;
        // A position beyond items throws IndexOutOfBoundsException; getItemCount reports 0 for a
        // null list, so the RecyclerView binds nothing in that case.
        final T item = items.get(position);

        // item view click listener
        if (isItemClickEnabled()) {
            // Each bind sets a new listener that replaces the old one and captures this bind's
            // item and position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, item, position);
                    onItemViewClick(h, v, item, position);
                }
            });
        }
        // onBind...
        onBindItem(h, item, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked because onCreateViewHolder only returns ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindItemWithPayloads((ItemViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // **********************************************************************************************************
    // 以下为Callback 回调 方法集
    // **********************************************************************************************************
    // 绑定数据

    /**
     * 绑定视图数据
     *
     * @param holder
     * @param item
     * @param position
     */
    public abstract void onBindItem(ItemViewHolder holder, T item, int position, List<Object> payloads);


    /**
     * ListItem点击事件
     *
     * @param view
     * @param item
     * @param position
     */
    protected void onItemClick(View view, T item, int position) {
    }

    /**
     * ListItem点击事件
     *
     * @param holder
     * @param view
     * @param item
     * @param position
     */
    protected void onItemViewClick(ItemViewHolder holder, View view, T item, int position) {
    }


}
