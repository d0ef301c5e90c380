/*
 * Stand-in for TrollBadgeView's FragmentPagerAdapter (obfuscated im.unicolas.trollbadgeview.a_2);
 * the library is not served. It sits on AndroidX's FragmentPagerAdapter, under the names its
 * callers override: a(int) = getItem, a() = getCount, b(int) = getPageTitle,
 * a(ViewGroup) = finishUpdate. Fragments get setUserVisibleHint as pages change.
 */
package im.unicolas.trollbadgeview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class a_2 extends FragmentPagerAdapter {

    @SuppressWarnings("deprecation")
    public a_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract Fragment a(int position);

    public abstract int a();

    public CharSequence b(int position) {
        return null;
    }

    public void a(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        a(container);
    }
}
