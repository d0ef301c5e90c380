/*
 * Stand-in for TrollBadgeView's TabLayout (a fork of the design library's TabLayout with
 * setIndicatorWidth); the library is not served. A HorizontalScrollView whose only child,
 * getChildAt(0), is the LinearLayout strip of tab views, which share the width equally and draw
 * the indicator under the selected tab.
 * setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page in step
 * both ways. Listeners hear of a selection after it is made: onTabUnselected for the old tab, then
 * onTabSelected for the new one; selecting the selected tab again calls onTabReselected.
 */
package im.unicolas.trollbadgeview.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a row of equal-width tabs, their underline indicator and an optional ViewPager in step
 * through select, which both tab clicks and page changes reach.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final TabLayout parent;
        private final TabView view;
        private CharSequence text;
        private View customView;
        private int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TabView(parent.getContext(), this);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            customView = LayoutInflater.from(view.getContext()).inflate(layoutResId, view, false);
            view.update();
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public TabView getTabView() {
            return view;
        }
    }

    /** The view of one tab: its text, or the custom view in its place. A click selects the tab. */
    public static class TabView extends LinearLayout {
        public final TextView textView;
        private final Tab tab;
        private View shownCustomView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> tab.parent.select(tab));
        }

        /**
         * In this stub a custom view replaces the text outright; the design library's TabLayout
         * instead puts the tab's text into a TextView with id android.R.id.text1 inside the custom
         * view.
         */
        void update() {
            textView.setText(tab.text);
            if (tab.parent.textColors != null) textView.setTextColor(tab.parent.textColors);
            if (shownCustomView != tab.customView) {
                if (shownCustomView != null) removeView(shownCustomView);
                shownCustomView = tab.customView;
                if (shownCustomView != null) addView(shownCustomView);
            }
            textView.setVisibility(shownCustomView == null ? VISIBLE : GONE);
        }
    }

    /** The strip of tab views; draws the indicator under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (selected == null || indicatorWidthDp == 0) return;
            View tabView = selected.view;
            if (tabView.getWidth() == 0) return;
            float density = getResources().getDisplayMetrics().density;
            float width = indicatorWidthDp < 0 ? tabView.getWidth()
                    : Math.min(tabView.getWidth(), indicatorWidthDp * density);
            float center = tabView.getLeft() + tabView.getWidth() / 2f;
            // Here the indicator takes the selected text colour; the design library's TabLayout
            // has its own indicator colour.
            indicatorPaint.setColor(textColors != null
                    ? textColors.getColorForState(SELECTED_STATE_SET, textColors.getDefaultColor())
                    : selected.view.textView.getCurrentTextColor());
            canvas.drawRect(center - width / 2, getHeight() - 2 * density, center + width / 2, getHeight(),
                    indicatorPaint);
        }
    }

    private final TabStrip strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;
    private ColorStateList textColors;
    /** In dp; below 0 the indicator is as wide as the tab, 0 draws none. */
    private int indicatorWidthDp = -1;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to the superclass, so tab attributes set in XML, such as text or indicator
     * colours, have no effect in this stub, unlike the design library's TabLayout, which reads
     * them.
     */
    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context);
        super.addView(strip, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.update();
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) select(tab);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColors = new ColorStateList(new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) tab.view.update();
        strip.invalidate();
    }

    public void setIndicatorWidth(int widthDp) {
        indicatorWidthDp = widthDp;
        strip.invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Replaces the tabs by one per page of the pager's adapter, titled with its page titles. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageListener != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Tab tab = newTab().setText(adapter.getPageTitle(i));
                tab.position = i;
                tabs.add(tab);
                tab.view.update();
                strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
            Tab current = getTabAt(pager.getCurrentItem());
            if (current != null) select(current);
        }
        // Only page selection is followed: this stub registers no adapter observer, so the tabs
        // are not rebuilt when the adapter's pages change, unlike the design library's TabLayout.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selected) select(tab);
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }

    void select(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabReselected(tab);
            return;
        }
        Tab old = selected;
        if (old != null) old.view.setSelected(false);
        selected = tab;
        tab.view.setSelected(true);
        strip.invalidate();
        post(() -> smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0));
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        List<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (old != null) for (OnTabSelectedListener listener : current) listener.onTabUnselected(old);
        for (OnTabSelectedListener listener : current) listener.onTabSelected(tab);
    }
}
