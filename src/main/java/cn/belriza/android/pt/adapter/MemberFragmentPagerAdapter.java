/*
 * Feeds a fixed list of fragments, with optional tab titles, to a view pager through the
 * trollbadgeview FragmentPagerAdapter. Counts and items come straight from the given lists.
 * Exceptions thrown by the base class's finishUpdate are logged and not rethrown.
 */
package cn.belriza.android.pt.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.belriza.android.pt.utils.GzLog;

import im.unicolas.trollbadgeview.FragmentPagerAdapter;

import java.util.List;

public class MemberFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<CharSequence> titles;

    public MemberFragmentPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, List<CharSequence> titles) {
        super(supportFragmentManager);
        this.fragments = fragments;
        this.titles = titles;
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
        // Without titles every page gets "". When titles are given, the list must be at least as
        // long as fragments, or get throws.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Any exception from the base commit is caught and logged under this tag, so it does not
        // reach the pager.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            GzLog.e("FmMemberPagerAdapter", "finishUpdate: google support lib 异常\n" + e.getMessage());
        }
    }
}
