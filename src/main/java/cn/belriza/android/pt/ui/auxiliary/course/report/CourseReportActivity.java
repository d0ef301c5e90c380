/*
 * Shows the course report screen on top of BaseActivityWrapper. getLayoutId names the layout, and
 * initViews binds the title bar, paints it and the status bar the same dark color, sets the title
 * text and makes the back arrow close the screen.
 */
package cn.belriza.android.pt.ui.auxiliary.course.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.ui.BaseActivityWrapper;
import cn.belriza.android.pt.utils.StatusBarUtil;

public class CourseReportActivity extends BaseActivityWrapper {
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    @Override
    public void initViews() {
        // Binding fills the @BindView fields, so it has to come before any line below that touches
        // them, or those lines would dereference null views.
        ButterKnife.bind(this);

        StatusBarUtil.setColorAndDarkFontInFragment(this, this.layoutTitleRoot, loadColor(R.color.home_color_bottom_black), false);
        this.layoutTitleRoot.setBackgroundColor(loadColor(R.color.home_color_bottom_black));
        this.layoutTitleTvTitle.setText(loadString(R.string.auxiliary_tx_course_report));

        layoutTitleBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_report;
    }
}
