/*
 * Abstract RecyclerView adapter that shows a list of T items inflated from layoutId, plus an
 * optional header row. onCreateViewHolder builds a HeaderHolder when the requested view type
 * equals headerViewType, and an ItemViewHolder otherwise. onBindViewHolder binds only
 * ItemViewHolder rows: it hands them to the subclass's onBindItem and wires a row click to
 * onItemClick and then onItemViewClick. Subclasses choose which positions are headers through
 * resolveItemViewType.
 */
package cn.belriza.android.pt.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.R;

import java.util.List;

@SuppressWarnings("all")
public abstract class ChoiceListAdapter<T> extends RecyclerView.Adapter {

    // 源数据列表
    protected List<T> items;
    protected Context context;
    // 布局填充器
    private LayoutInflater inflater;
    // item 布局ID
    private int layoutId;

    // 是否是多选，默认不是
    private boolean multiChoice = false;

    /**
     * Only a resolveItemViewType result of -1 produces a header row; any other value gets the item
     * layout.
     */
    private int headerViewType = -1;

    public ChoiceListAdapter(Context context, List<T> items, int layoutId) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == headerViewType) {
            // When createHeaderView returns null, an empty View is used instead so a HeaderHolder
            // can still be built; when it is non-null, the header view is requested a second time.
            return new HeaderHolder(createHeaderView(context) == null ? new View(context) : createHeaderView(context));
        }

        View view = inflater.inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The two-argument bind goes to the payload overload with null payloads, so onBindItem has
        // to accept null as well as an empty or filled list.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (holder instanceof ItemViewHolder) {

            final T item = items.get(position);
            final ItemViewHolder h = (ItemViewHolder) holder;

            // onBind...
            onBindItem(h, item, position, payloads);
            // The lambda captures item and position at bind time, so a row that moves without
            // being rebound reports the values from its last bind.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(item, position, holder, v));

            // 回调当前项的单选按钮
            if (chooseListener != null) {
                chooseListener.onChoose(h.findView(R.id.rb_item_push_choose_coach), position);
            }
        }
    }

    private void dispatchItemClick(T item, int position, @NonNull RecyclerView.ViewHolder holder, View v) {
        onItemClick(v, item, position);
        onItemViewClick((ItemViewHolder) holder, v, item, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return resolveItemViewType(position);
    }

    protected abstract int resolveItemViewType(int position);

    protected String getString2(int resId) {
        return context.getResources().getString(resId);
    }

    protected abstract FrameLayout createHeaderView(Context context);

    // 绑定视图数据
    protected abstract void onBindItem(ItemViewHolder holder, T item, int position, List<Object> payloads);

    protected void onItemClick(View view, T item, int position) {
    }

    protected void onItemViewClick(ItemViewHolder holder, View view, T item, int position) {
    }

    // ===========================================================================================
    // 以下是处理逻辑：ItemView 选中回调
    // ===========================================================================================

    private OnRadioSelectListener chooseListener;

    public interface OnRadioSelectListener {
        void onChoose(RadioButton button, int position);
    }
}
