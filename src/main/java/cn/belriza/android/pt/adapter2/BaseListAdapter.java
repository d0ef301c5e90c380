package cn.belriza.android.pt.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for list-view adapters; T is the type of each data element. Each item is inflated from
 * layoutId into an ItemViewHolder, which a recycled view carries as its tag.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;
    private LayoutInflater inflater;
    private int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = convertView == null
                ? new ItemViewHolder(inflater.inflate(layoutId, parent, false))
                : (ItemViewHolder) convertView.getTag();
        onBindItem(holder, getItem(position), position);
        return holder.itemView;
    }

    // 绑定视图数据
    public abstract void onBindItem(ItemViewHolder holder, T item, int position);
}
