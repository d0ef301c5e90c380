/*
 * Shows a list of strings in a bottom popup, followed by one extra cancel row at position
 * items.size(). Each row's background is chosen from its position, so the rows together form one
 * rounded block, and the last string row gets a wider gap before the cancel row. A click on any
 * row, including cancel, reports its position to the single registered listener.
 */
package cn.belriza.android.pt.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.ViewUtils;

import java.util.List;

public class BottomListAdapter extends RecyclerView.Adapter {

    private List<String> items;
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener listener;

    public BottomListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Adds one for the cancel row. For example, with five strings the count is 6, positions
        // 0–4 are the strings and position 5 is cancel.
        return (items == null ? 0 : items.size()) + 1;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pw_bottom_list, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        //设置tv背景及文字
        Drawable drawable0 = null;
        // The divider height in pixels. It stays at 1 px except for the last string row, which
        // gets 12 dp to set the cancel row apart.
        int width = 1;
        // The cancel row has fixed text, a bold face and a background rounded on all corners.
        if (position == items.size()) {
            holder.textView.setText(context.getResources().getText(R.string.media_select_cancel));
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_corner5_solid_36373a));
        } else {
            // This check comes before position == 0, so in a one-item list the only row takes this
            // branch and gets full rounding. With several items, the last row is rounded only at
            // the bottom.
            if (position == items.size() - 1) {
                width = ViewUtils.INSTANCE.dp2px(context, 12);
                if (items.size() <= 1) {
                    drawable0 = context.getResources().getDrawable(R.drawable.shape_corner5_solid_36373a);
                } else {
                    drawable0 = context.getResources().getDrawable(R.drawable.shape_corner5_without_top_solid_36373a);
                }
            } else if (position == 0) {
                // The first of several rows is rounded only at the top.
                drawable0 = context.getResources().getDrawable(R.drawable.shape_corner5_without_btm_solid_36373a);
            } else {
                // Middle rows use a flat colour with no corners, so they join the rounded first
                // and last rows.
                drawable0 = new ColorDrawable(context.getResources().getColor(R.color.color_white_alpha_700));
            }

            // The cast requires the divider's parent layout to supply MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.dividerLine.getLayoutParams();
            params.height = width;
            holder.dividerLine.setLayoutParams(params);
            holder.textView.setBackground(drawable0);

            String item = items.get(position);
            holder.textView.setText(item);

        }
        // The lambda keeps the position of this bind. The listener gets the string's index, or
        // items.size() for the cancel row.
        holder.itemView.setOnClickListener(view -> handleItemClick(position, view));
    }

    private void handleItemClick(int position, View view) {
        if (null != listener) {
            listener.onItemClick(position);
        }
    }

    /**
     * Only one listener is kept, and each call replaces it. With null, clicks are ignored.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View dividerLine;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_pw_btm_tv_content);
            dividerLine = itemView.findViewById(R.id.item_pw_btm_split_line);
        }


    }

    public interface ItemClickListener {

        void onItemClick(int position);

    }
}
