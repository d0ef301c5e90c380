package cn.belriza.android.pt.fragment.member.my;

import com.a.a.i.e;

/**
 * One view serves every list type, so its callbacks carry no type.
 */
public interface MyMemberView {
  void onLoadSuccess(e<String> response);

  void onLoadFailed();
}
