/*
 * Builds the footer shown under a list while more items load: a switchable progress indicator, a
 * hint text and an inflated no-more layout, placed in one centred row. init creates all three
 * children and reads the default hint strings from resources. setIndicator swaps the indicator
 * inside the switcher, and setState chooses which children and text are visible for states 0, 1
 * and 2. The hint setters only store strings, which take effect at the next setState call.
 */
package cn.belriza.android.pt.widget.x_rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.x_rv.progressindicator.AVLoadingIndicatorView;

public class LoadingMoreFooter extends LinearLayout{

    /**
     * 默认加载提示字符串
     */
    private String loadingHint;
    /**
     * 没有更多提示字符串
     */
    private String noMoreHint;
    /**
     * 加载完成提示字符串
     */
    private String loadingDoneHint;
    /**
     * 加载提示tv
     */
    private TextView hintView;
    /**
     * 无数据加载提示view
     */
    private View noMoreView;
    /**
     * view切换器
     */
    private SimpleViewSwitcher viewSwitcher;
    /**
     * 进度条
     */
    private AVLoadingIndicatorView indicatorView;
    /**
     * 构造器
     * @param context
     */
    public LoadingMoreFooter(Context context) {
        this(context, null);
    }
    /**
     * 构造器
     * @param context
     * @param attrs
     */
    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }
    public void setLoadingDoneHint(String hint) {
        loadingDoneHint = hint;
    }
    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        setGravity(Gravity.CENTER);
        // RecyclerView layout params let the footer be added directly as a list row spanning the
        // full width.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewSwitcher = new SimpleViewSwitcher(getContext());
        viewSwitcher.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        indicatorView = new  AVLoadingIndicatorView(getContext());
        // The same colour value is used again in setProgressStyle.
        int colorValue = -4868683 ;
        indicatorView.setIndicatorColor(colorValue);
        int id = 22;
        indicatorView.setIndicatorId(id);

        // The switcher holds the indicator, so setIndicator can later replace it without
        // rebuilding the row.
        viewSwitcher.setView(indicatorView);
        addView(viewSwitcher);

        hintView = new TextView(getContext());
        hintView.setText("正在加载...");
        hintView.setTextColor(getResources().getColor(R.color.color_grey_75));

        // Inflated with a null parent, so its layout params are set explicitly below.
        noMoreView = LayoutInflater.from(context).inflate(R.layout.layout_list_no_load_more, null);

        // Read here in the constructor, so later calls to the hint setters replace these defaults.
        loadingHint = (String) getContext().getText(R.string.listview_loading);
        noMoreHint = (String) getContext().getText(R.string.nomore_loading);
        loadingDoneHint = (String) getContext().getText(R.string.loading_done);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) getResources().getDimension(R.dimen.textandiconmargin), 0, 0, 0);
        // The no-more view gets FrameLayout params with a fixed height of 50dp converted to
        // pixels; the margin params built above go only to the hint text.
        noMoreView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                ViewUtils.INSTANCE.dp2px(getResources(), 50.0F)));

        hintView.setLayoutParams(params);

        addView(noMoreView);
        addView(hintView);

    }

    /**
     * 更改进度条的样式
     * @param progressStyle
     */
    public void setProgressStyle(int progressStyle){
        int color = -4868683;
        setIndicator(progressStyle, color);
    }
    /**
     * 设置进度条
     * @param type
     * @param color
     */
    public void setIndicator(int type, int color) {
        // A type of -1 selects a small platform ProgressBar; any other value becomes the id of a
        // new AVLoadingIndicatorView with the given colour, which replaces indicatorView.
        if(type == -1){
            viewSwitcher.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));

        } else {
            indicatorView =  new  AVLoadingIndicatorView(getContext());
            indicatorView.setIndicatorColor(color);
            indicatorView.setIndicatorId(type);
            viewSwitcher.setView(indicatorView);
        }

    }
    /**
     * 设置状态
     * @param state
     */
    public void setState(int state) {
        // State 0 shows the indicator and the loading text. State 2 shows only the no-more layout
        // and hides the indicator. State 1 sets the done text and then hides the whole footer. Any
        // other value changes nothing.
        switch (state) {
            case 0:
                noMoreView.setVisibility(View.GONE);
                viewSwitcher.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(loadingHint);
                this.setVisibility(View.VISIBLE);
                break;
            case 2:
                noMoreView.setVisibility(VISIBLE);
                hintView.setVisibility(GONE);
                hintView.setText(noMoreHint);
                viewSwitcher.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
                break;
            case 1:
                noMoreView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(loadingDoneHint);
                this.setVisibility(View.GONE);
                break;
        }
    }


}
