/*
 * Binds a sectioned calendar list. Header rows show the month text, and day rows show a day label,
 * a time text and a dot marker. Which row is highlighted comes from selectedPosition. With no
 * selection, the row whose label is "今天" is highlighted. The day's colour and whether the time or
 * the dot is shown depend on getIsBefore and on whether a time string is present.
 */
package cn.belriza.android.pt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.widget.DateItem;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class SyllabusAdapter extends BaseSectionQuickAdapter {
    /**
     * -1 means nothing is selected. The setter does not notify the adapter, so the highlight moves
     * only when rows are bound again.
     */
    private int selectedPosition = -1;

    public SyllabusAdapter(int layoutResId, int sectionHeadResId, List<DateItem> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity sectionItem) {
        convertMonth(helper, (DateItem) sectionItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertDay(helper, (DateItem) item);
    }

    protected void convertMonth(BaseViewHolder helper, DateItem dateItem) {

        helper.setText(R.id.tv_month, dateItem.header);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected void convertDay(BaseViewHolder helper, DateItem dateItem) {
        TextView textView = (TextView) helper.getView(R.id.tv_days);
        TextView textView1 = (TextView) helper.getView(R.id.tv_times);
        View view = helper.getView(R.id.oval);
        helper.setText(R.id.tv_days, dateItem.getDateBean().getDays());
        helper.setTextColor(R.id.tv_days, Color.parseColor(dateItem.getDateBean().getIsBefore() ? "#FFFFFF" : "#787A7A"));
        // This compares adapter positions, so the value given to setSelectedPosition must use the
        // same numbering as the list.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.tv_days, R.drawable.view_syllabus_unactive_mark_background);
        } else {
            helper.setBackgroundRes(R.id.tv_days, R.drawable.view_syllabus_unactive_mark_background_nor);
        }

        // With no selection, the row labelled "今天" gets the highlighted background.
        if (selectedPosition == -1) {
            if (dateItem.getDateBean().getDays().equals("今天")) {
                helper.setBackgroundRes(R.id.tv_days, R.drawable.view_syllabus_unactive_mark_background);
            }
        }

        // TextView.setTextSize takes sp, so the "今天" label is drawn at 12 sp.
        if (dateItem.getDateBean().getDays().equals("今天")) {
            textView.setTextSize(12);
        }

        // A null time becomes "", so the checks below only need to compare with "".
        if (dateItem.getDateBean().getTime() != null) {
            textView1.setText(dateItem.getDateBean().getTime());
        } else {
            textView1.setText("");
        }
        // When getIsBefore is false, a row with a time hides the time and shows the dot, and a row
        // without one shows the empty time text and hides the dot.
        if (!dateItem.getDateBean().getIsBefore()) {
            if (!textView1.getText().equals("") && textView1.getText() != null) {
                textView1.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            } else {
                textView1.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        } else {
            // When getIsBefore is true, the time text is shown and the dot is hidden here. The
            // block below may change this.
            textView1.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }

        // For a row where getIsBefore is true and a time is present, the day text turns green. If
        // that row is also "今天", the text is white instead and both the time and the dot are
        // hidden.
        if (dateItem.getDateBean().getIsBefore()) {
            if (!textView1.getText().equals("")) {
                textView.setTextColor(Color.parseColor("#20D38F"));
                if (dateItem.getDateBean().getDays().equals("今天")) {
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView1.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
