/*
 * Supplies a list of fragments to a view pager through the androidx FragmentPagerAdapter and logs
 * exceptions from finishUpdate instead of throwing them. No code here assigns titles, so
 * getPageTitle returns "" for every page.
 */
package cn.belriza.android.pt.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.belriza.android.pt.utils.GzLog;

import java.util.List;

public class SafeFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<CharSequence> titles;

    /**
     * The list is kept by reference. getCount and getItem read it on each call, so changes to the
     * caller's list show up here.
     */
    public SafeFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // The exception is logged with its message only, and the update continues without it.
            super.finishUpdate(container);
        } catch (Exception e) {
            GzLog.e("FmPagerAdapter", "finishUpdate: fragment adapter异常\n" + e.getMessage());
        }
    }
}
