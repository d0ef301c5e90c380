/*
 * Hosts three member-list fragments (private, membership and history) in one FrameLayout and shows
 * one at a time. selectTab hides every child that already exists, then shows the chosen one, or
 * creates and adds it the first time. Each child is therefore built at most once per instance, and
 * later switches only toggle visibility. initView shows tab 0 at start. markReady sets ready and
 * calls onVisible, which shows tab 0 only if no tab has been shown yet.
 */
package cn.belriza.android.pt.fragment.member.my;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.fragment.BaseLazyFragment;
import cn.belriza.android.pt.utils.GzLog;

public class FmMyMemberHome extends BaseLazyFragment
{
  private FmMyMemberPrivateHome privateFragment;
  private FmMyMemberShipHome shipFragment;
  private FmMyMemberHistoryHome historyFragment;

  private FragmentManager fragmentManager;
  @BindView(R.id.fl_my_member_home)
  FrameLayout flMyMemberHome;

  private boolean ready = false;
  /**
   * Set by every selectTab call and never cleared, so after initView has run, the tab 0 fallback
   * in onVisible does nothing.
   */
  private boolean tabShown = false;

  public static FmMyMemberHome newInstance() {
    FmMyMemberHome fragment = new FmMyMemberHome();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.layout_fm_my_member_home;
  }

  @Override protected void initView(View view)
  {
    ButterKnife.bind(this, view);

    fragmentManager = getChildFragmentManager();

    selectTab(0);
  }

  @Override protected void onVisible()
  {
    GzLog.e("FmMyMemberHome", "Fm 我的会员 已展示");

    if (ready && !tabShown) {
      selectTab(0);
    }
  }

  @Override protected void onInvisible()
  {
    GzLog.e("FmMyMemberHome", "Fm 我的会员 已隐藏");
  }

  public void selectTab(int tab)
  {
    // selectTab is public and can be called before initView has fetched the child manager, so the
    // manager is fetched here on demand.
    if (fragmentManager == null) {
      fragmentManager = getChildFragmentManager();
    }

    FragmentTransaction transaction = fragmentManager.beginTransaction();
    hideFragments(transaction);
    // A tab other than 0, 1 or 2 commits a transaction that only hides the existing children.
    switch (tab) {
      case 0:
        if (privateFragment != null) {
          transaction.show(privateFragment);
        } else {
          privateFragment = FmMyMemberPrivateHome.newInstance();
          transaction.add(R.id.fl_my_member_home, privateFragment);
        }
        break;

      case 1:
        if (shipFragment != null) {
          transaction.show(shipFragment);
        } else {
          shipFragment = FmMyMemberShipHome.newInstance();
          transaction.add(R.id.fl_my_member_home, shipFragment);
        }
        break;

      case 2:
        if (historyFragment != null) {
          transaction.show(historyFragment);
        } else {
          historyFragment = FmMyMemberHistoryHome.newInstance();
          transaction.add(R.id.fl_my_member_home, historyFragment);
        }
        break;
    }

    transaction.commit();

    tabShown = true;
  }

  public void hideFragments(FragmentTransaction transaction)
  {
    if (privateFragment != null) {
      transaction.hide(privateFragment);
    }

    if (shipFragment != null) {
      transaction.hide(shipFragment);
    }

    if (historyFragment != null) {
      transaction.hide(historyFragment);
    }
  }

  public void markReady()
  {
    ready = true;
    onVisible();
  }

}
