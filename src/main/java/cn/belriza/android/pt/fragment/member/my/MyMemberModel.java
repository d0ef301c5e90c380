/*
 * Sends the paged POST requests behind the four member lists. Every request sends the current user
 * id as coach, the store id from GzSpUtil, the caller's searchInfo and page, and a fixed page size
 * of 15, and it tags the request with getTag(). Only the log label and the endpoint path differ
 * between them, and the layered list also sends a days value. Results go straight to the
 * StringResponseCallback that the presenter supplies.
 */
package cn.belriza.android.pt.fragment.member.my;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class MyMemberModel extends BaseModel {

  /**
   * 私教会员
   */
  void loadPrivateCoachMembers(String searchInfo, int page, StringResponseCallback callback) {
    GzOkgo.instance().tips("[我的会员]私教会员")
        .tag(getTag())
        .params("coach", GzSpUtil.instance().userId())
        .params("store", GzSpUtil.instance().storeId())
        .params("searchInfo", searchInfo)
        .params("page", page)
        .params("num", 15)
        .post(AppConfig.getInstance().myCoachMemberPath, callback);
  }

  /**
   * 会籍会员
   */
  void loadMembershipMembers(String searchInfo, int page, StringResponseCallback callback) {
    GzOkgo.instance().tips("[我的会员]会籍会员")
        .tag(getTag())
        .params("coach", GzSpUtil.instance().userId())
        .params("store", GzSpUtil.instance().storeId())
        .params("searchInfo", searchInfo)
        .params("page", page)
        .params("num", 15)
        .post(AppConfig.getInstance().myMembershipPath, callback);
  }

  /**
   * 历史会员
   */
  void loadHistoryMembers(String searchInfo, int page, StringResponseCallback callback) {
    GzOkgo.instance().tips("[我的会员]历史会员")
        .tag(getTag())
        .params("coach", GzSpUtil.instance().userId())
        .params("store", GzSpUtil.instance().storeId())
        .params("searchInfo", searchInfo)
        .params("page", page)
        .params("num", 15)
        .post(AppConfig.getInstance().myHistoricalMemberPath, callback);
  }

  /**
   * 分层会员：近 days 天到过店的有效会员，带本月分层名称
   */
  void loadLayerMembers(String days, String searchInfo, int page, StringResponseCallback callback) {
    // days is passed on as the caller's string without being parsed, next to the same paging
    // fields the other lists send.
    GzOkgo.instance().tips("[我的会员]会籍分层")
        .tag(getTag())
        .params("coach", GzSpUtil.instance().userId())
        .params("store", GzSpUtil.instance().storeId())
        .params("days", days)
        .params("searchInfo", searchInfo)
        .params("page", page)
        .params("num", 15)
        .post(AppConfig.getInstance().myLayerMemberPath, callback);
  }
}
