package cn.belriza.android.pt.ui.member.track.anaerobic;

import com.a.a.i.e;

public interface AnaerobicExerciseView {

    void onDataLoaded(e<String> response);

    void onDataLoadFailed();
}
