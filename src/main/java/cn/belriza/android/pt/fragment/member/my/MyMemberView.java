/*
 * Callbacks the presenter uses to report a member-list load: the raw string response on success,
 * or a plain failure signal.
 */
package cn.belriza.android.pt.fragment.member.my;

import com.lzy.okgo.model.Response;

public interface MyMemberView {
  void onLoadSuccess(Response<String> response);

  void onLoadFailed();
}
