package cn.belriza.android.pt.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.belriza.android.pt.utils.GzLog;

import im.unicolas.trollbadgeview.a_2;

import java.util.List;

public class MemberFragmentPagerAdapter extends a_2 {

    private List<Fragment> fragments;
    private List<CharSequence> titles;

    public MemberFragmentPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, List<CharSequence> titles) {
        super(supportFragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment a(int i) {
        return fragments.get(i);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence b(int position) {
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public void a(ViewGroup container) {
        try {
            super.a(container);
        } catch (Exception e) {
            GzLog.e("FmMemberPagerAdapter", "finishUpdate: google support lib 异常\n" + e.getMessage());
        }
    }
}
