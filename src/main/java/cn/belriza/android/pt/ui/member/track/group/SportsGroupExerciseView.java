package cn.belriza.android.pt.ui.member.track.group;

import com.a.a.i.e;

public interface SportsGroupExerciseView {

    void onRequestSuccess(e<String> response);

    void onLoadError();
}
