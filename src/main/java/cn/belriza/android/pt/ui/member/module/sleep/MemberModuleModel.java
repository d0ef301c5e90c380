/*
 * Network model for the member-tier lists. loadMemberList posts one page of one tier's members for
 * the signed-in coach and store. The year, the month and each filter are passed through as
 * strings. The method is package-private, so only code in this package can call it.
 */
package cn.belriza.android.pt.ui.member.module.sleep;

import cn.belriza.android.pt.AppConfig;
import cn.belriza.android.pt.callback.StringResponseCallback;
import cn.belriza.android.pt.utils.GzOkgo;
import cn.belriza.android.pt.utils.GzSpUtil;
import cn.belriza.android.pt.utils.base.mvp.BaseModel;

public class MemberModuleModel extends BaseModel {

    /**
     * One tier's members of one month, 15 a page. An unset (null or empty) condition is not sent,
     * and then does not filter.
     */
    void loadMemberList(String layer, String year, String month,
                        String aerobics, String anaerobic, String coachExpend, String groupExpend,
                        String coachSurplusMin, String coachSurplusMax,
                        String membershipSurplusMin, String membershipSurplusMax,
                        String arrivalStartTime, String arrivalEndTime, String notArrivalDays,
                        int page, StringResponseCallback callback) {
        // Store and coach are read from the stored session when the call is made, and page is sent
        // as given. The min and max pairs and the arrival start and end times are not compared
        // here, so an inverted range goes to the server unchanged.
        GzOkgo.instance().tips("[会员分层]会员列表").tag(getTag())
                .params("store", GzSpUtil.instance().storeId())
                .params("coach", GzSpUtil.instance().userId())
                .params("layer", layer)
                .params("year", year)
                .params("month", month)
                .params("aerobics", aerobics)
                .params("anaerobic", anaerobic)
                .params("coachexpend", coachExpend)
                .params("groupexpend", groupExpend)
                .params("coachsurplusMin", coachSurplusMin)
                .params("coachsurplusMax", coachSurplusMax)
                .params("membershipsurplusMin", membershipSurplusMin)
                .params("membershipsurplusMax", membershipSurplusMax)
                .params("arrivalStartTime", arrivalStartTime)
                .params("arrivalEndTime", arrivalEndTime)
                .params("notArrivalDays", notArrivalDays)
                .params("page", page)
                .params("num", 15)
                .post(AppConfig.getInstance().memberLayerListPath, callback);
    }
}
