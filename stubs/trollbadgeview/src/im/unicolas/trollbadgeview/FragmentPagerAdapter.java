/*
 * Stand-in for TrollBadgeView's FragmentPagerAdapter; the library is not served. It sits on
 * AndroidX's FragmentPagerAdapter, with the members its callers override: getItem, getCount,
 * getPageTitle and finishUpdate. Fragments get setUserVisibleHint as pages change.
 */
package im.unicolas.trollbadgeview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    @SuppressWarnings("deprecation")
    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public abstract Fragment getItem(int position);

    @Override
    public abstract int getCount();

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }
}
