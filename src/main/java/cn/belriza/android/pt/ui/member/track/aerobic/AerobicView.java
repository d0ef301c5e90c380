package cn.belriza.android.pt.ui.member.track.aerobic;

import com.a.a.i.e;

public interface AerobicView {

    void onDataLoaded(e<String> response);

    void onLoadFailed();
}
