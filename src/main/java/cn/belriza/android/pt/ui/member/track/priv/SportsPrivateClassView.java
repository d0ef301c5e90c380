package cn.belriza.android.pt.ui.member.track.priv;

import com.a.a.i.e;

public interface SportsPrivateClassView {

    void onDataLoaded(e<String> response);

    void onLoadFailed();
}
