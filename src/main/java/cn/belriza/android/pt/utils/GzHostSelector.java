/*
 * Shows a debug dialog that lists API hosts in a RecyclerView and switches AppConfig's base URL to
 * the one tapped. The host list belongs to this dialog instance: it starts with four entries and
 * grows through an add-host AlertDialog opened from a trailing "+" row. A final "日志" row closes
 * the dialog and opens the log list screen. select_host_position drives the check icon; the
 * constructor seeds it by matching the current base URL, and choosing a host rewrites that URL,
 * sends a reload broadcast and dismisses the dialog.
 */
package cn.belriza.android.pt.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.log.GzLogcatListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GzHostSelector extends Dialog {
    private static final String TAG = "GzHostSelector";

    private final List<String> list;
    private LayoutInflater inflater;
    private HostAdapter hostAdapter;
    private final AlertDialog hostAddDialog;

    /**
     * Index of the checked host in list. It stays 0 when the current base URL matches no entry, so
     * the first host then shows as checked.
     */
    private int select_host_position = 0;

    public GzHostSelector(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        list.add("192.168.10.32:8775");
        list.add("203.0.113.10:8775");

        list.add("coach.gym.example:8775");
        list.add("coachtest.gym.example");

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        initList(recyclerView);
        setContentView(recyclerView);

        for (int i = 0; i < list.size(); i++) {
            if (AppConfig.getInstance().baseUrl
                    .equals(String.format(Locale.CHINESE, "http://%s", list.get(i)))) {
                select_host_position = i;
                break;
            }
        }

        // Built once and reused on every tap of the "+" row, so the EditText keeps its last text
        // between openings.
        hostAddDialog = hostAddDialog();
    }

    private void initList(RecyclerView recyclerView) {
        hostAdapter = new HostAdapter();
        recyclerView.setAdapter(hostAdapter);
    }

    private AlertDialog hostAddDialog() {
        GzHostSelector host = this;
        final EditText editText = new EditText(getContext());
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , (int) ViewUtils.INSTANCE.dp2px(getContext(), 40)));
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(getContext().getResources().getColor(R.color.color_grey_800));
        editText.setTextSize(18);
        return new AlertDialog.Builder(getContext())
                .setView(editText)
                .setTitle("请输入Host")
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString();
                    // Empty input, and any text containing "http", is rejected with a toast before
                    // the list changes; duplicates are accepted.
                    if (TextUtils.isEmpty(text)) {
                        GzToast.instance(host.getContext()).show("并不能为空");
                        return;
                    }
                    if (text.contains("http")) {
                        GzToast.instance(host.getContext()).show("不必输入scheme");
                        return;
                    }
                    // Added hosts live only in this dialog's list. A new entry shows just before
                    // the "+" row, because that row always sits at position list.size().
                    host.list.add(text);
                    hostAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create();
    }


    class HostAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // viewType comes from getItemViewType: 0 is a host row inflated from XML, 1 the "+"
            // row, and 2 the log row with a 1dp divider above its label.
            if (viewType == 0) {
                holder = new HostViewHolder(inflater.inflate(R.layout.item_host_selector_dialog
                        , parent, false));
            } else if (viewType == 1) {
                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , (int) ViewUtils.INSTANCE.dp2px(getContext(), 30)));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_grey_700));
                textView.setTextSize(15);
                textView.setText("+");

                holder = new AddViewHolder(textView);
            } else if (viewType == 2) {
                Context context = getContext();
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) ViewUtils.INSTANCE.dp2px(context, 30)));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                View view = new View(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) ViewUtils.INSTANCE.dp2px(context, 1)));
                view.setBackgroundColor(context.getResources().getColor(R.color.color_grey_360));
                linearLayout.addView(view);
                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(context.getResources().getColor(R.color.color_grey_700));
                textView.setTextSize(15);
                textView.setText("日志");
                linearLayout.addView(textView);
                holder = new LogViewHolder(linearLayout);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HostViewHolder) {
                Drawable drawable = getContext().getResources()
                        .getDrawable(R.drawable.icon_host_selector_dialog_correct);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // here or the check icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                if (select_host_position == position) {
                    ((HostViewHolder) holder).hostText.setCompoundDrawables(null, null, drawable, null);
                } else {
                    ((HostViewHolder) holder).hostText.setCompoundDrawables(null, null, null, null);
                }

                GzLog.e(TAG, "onBindViewHolder: \n" + list.get(position));
                ((HostViewHolder) holder).hostText.setText(list.get(position));
                // The lambda captures the bound position; it stays correct because every list
                // change calls notifyDataSetChanged, which rebinds all rows.
                holder.itemView.setOnClickListener(view -> selectHost(position, view));
            } else if (holder instanceof AddViewHolder) {
                holder.itemView.setOnClickListener(this::showAddDialog);
            } else if (holder instanceof LogViewHolder) {
                holder.itemView.setOnClickListener(this::openLogcat);
            }
        }

        private void selectHost(int position, View view) {
            select_host_position = position;
            notifyDataSetChanged();
            AppConfig.getInstance().baseUrl = "http://" + list.get(select_host_position);

            // Other screens learn of the switch only through this broadcast; the toast tells the
            // user that data still needs a manual refresh.
            getContext().sendBroadcast((new Intent("belriza_coach.action_main_reload")));

            GzToast.instance(getContext()).show("切换完地址需要手动刷新数据哦~");
            GzHostSelector.this.dismiss();
        }

        private void showAddDialog(View view) {
            hostAddDialog.show();
        }

        private void openLogcat(View view) {
            // Dismisses before starting the log screen so the dialog is not left open behind it.
            GzHostSelector.this.dismiss();
            getContext().startActivity(new Intent(getContext(), GzLogcatListActivity.class));
        }

        @Override
        public int getItemCount() {
            return list.size() + 2;//末端增加＋号与日志两个view
        }

        @Override
        public int getItemViewType(int position) {
            // Two rows follow the hosts: with 4 hosts, positions 0–3 are hosts (type 0), 4 is "+"
            // (type 1) and 5 is the log row (type 2).
            if (position == list.size())
                return 1;
            else if (position == list.size() + 1)
                return 2;
            else
                return 0;
        }

        class HostViewHolder extends RecyclerView.ViewHolder {
            TextView hostText;

            HostViewHolder(View itemView) {
                super(itemView);
                // The item layout must contain item_host_selector_dialog_txt, or hostText is null
                // and binding fails.
                hostText = itemView.findViewById(R.id.item_host_selector_dialog_txt);
            }
        }

        /**
         * Marker type, like LogViewHolder, that lets onBindViewHolder pick the click action by
         * instanceof; it holds no child views.
         */
        class AddViewHolder extends RecyclerView.ViewHolder {

            AddViewHolder(View itemView) {
                super(itemView);
            }
        }

        class LogViewHolder extends RecyclerView.ViewHolder {

            LogViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
