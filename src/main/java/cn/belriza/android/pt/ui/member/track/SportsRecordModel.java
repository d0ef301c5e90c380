package cn.belriza.android.pt.ui.member.track;

import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

/**
 * One member's sport records of one month (aerobic, anaerobic, group and private classes), 15 a
 * page. The month may come with or without a leading zero.
 */
public class SportsRecordModel extends BaseModel {

    public void loadRecords(String path, String tips, String memberId, String year, String month, int page,
                            StringResponseCallback callback) {
        GzOkgo.instance().tips(tips).tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("member", memberId)
                .params("year", year)
                .params("month", month)
                .params("page", page)
                .params("num", 15)
                .post(path, callback);
    }
}
