/*
 * Screen callbacks for a raw overview response or a failed load.
 */
package cn.belriza.android.pt.fragment.track.over;

import com.lzy.okgo.model.Response;

public interface SportsOverviewView {

    void onOverviewResponse(Response<String> response);

    void onLoadFailed();
}
