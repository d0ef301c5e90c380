/*
 * Lists the network requests held in AppConfig's logcatList and opens GzLogcatDetailActivity for a
 * tapped entry. initViews binds the views, styles the dark title bar with a red right button for
 * turning debug off, then attaches a vertical list. The list's adapter shows each bean's tip and
 * path on the left and its response code on the right. The right button broadcasts a debug-disable
 * action rather than closing the screen, and the back button finishes it.
 */
package cn.belriza.android.pt.ui.log;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.R;
import cn.belriza.android.pt.adapter2.ItemListAdapter;
import cn.belriza.android.pt.adapter2.ItemViewHolder;
import cn.belriza.android.pt.bean.GzLogcatListBean;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.StatusBarUtil;

import java.util.List;
import java.util.Locale;

public class GzLogcatListActivity extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @BindView(R.id.agll_recycler_view)
    RecyclerView agllRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gz_logcat_list;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        StatusBarUtil.setColorAndDarkFontInFragment(this, layoutTitleRoot, loadColor(R.color.home_color_bg_black), false);
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        layoutTitleBtnRight.setText("关闭Debug");
        layoutTitleBtnRight.setTextColor(loadColor(R.color.color_red_coupon_list));
        layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bg_black));
        layoutTitleTvTitle.setText("日志");

        initRecyclerView();
    }

    private void initRecyclerView() {
        agllRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row uses item_belriza_logcat_list. This anonymous subclass overrides onBindItem to
        // fill a row and onItemClick to handle taps.
        agllRecyclerView.setAdapter(new ItemListAdapter<GzLogcatListBean>(this,
                AppConfig.getInstance().logcatList, R.layout.item_belriza_logcat_list) {
            @Override
            public void onBindItem(ItemViewHolder holder, GzLogcatListBean t, int position, List payloads) {
                final TextView tvLeft = (TextView) holder.findView(R.id.item_belriza_logcat_list_tv_left);
                final TextView tvRight = (TextView) holder.findView(R.id.item_belriza_logcat_list_tv_right);
                tvLeft.setText(String.format(Locale.CHINESE, "%s\n%s", t.tip, t.path));
                tvRight.setText(String.valueOf(t.respCode));
                // Only code 200 gets the dark theme color; any other code, such as 404 or 500,
                // gets the label color.
                tvRight.setTextColor(loadColor(t.respCode == 200 ? R.color.color_main_theme_dark : R.color.color_fm_home_item_label));
            }

            @Override
            protected void onItemClick(View view, GzLogcatListBean t, int position) {
                // The extra key must match the one GzLogcatDetailActivity reads. Otherwise the
                // detail screen gets null and shows nothing.
                startActivity(new Intent(context, GzLogcatDetailActivity.class)
                        .putExtra("belriza_coach.debug_logcat_detail", t));
            }
        });
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // Only the broadcast is sent. The screen stays open, and the disabling is left to
                // whatever receives the action.
                sendBroadcast(new Intent("belriza_coach.debug_disable"));
                break;
        }
    }
}
