package cn.belriza.android.pt.fragment.track.over;

import com.a.a.i.e;

public interface SportsOverviewView {

    void onOverviewResponse(e<String> response);

    void onLoadFailed();
}
