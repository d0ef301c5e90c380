/*
 * Activity that binds a title bar and a list from layout_fm_training_home and gives the list a
 * vertical LinearLayoutManager. It sets no adapter and loads no data.
 */
package cn.belriza.android.pt.fragment.training;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.BaseActivityWrapper;

public class TrainingCalendarView extends BaseActivityWrapper {

    @BindView(R.id.layout_title_btn_back)               ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)               TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)              TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)                   FrameLayout layoutTitleRoot;
    @BindView(R.id.rv_training_data)                    RecyclerView rvTrainingData;

    @Override
    public void initViews() {
        // Binding needs every @BindView id, including rv_training_data, to be present in the
        // layout returned by getLayoutId, or it throws.
        ButterKnife.bind(this);
        rvTrainingData.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fm_training_home;
    }
}
