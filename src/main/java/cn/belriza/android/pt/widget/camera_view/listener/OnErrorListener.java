package cn.belriza.android.pt.widget.camera_view.listener;

/**
 * Failures of the camera view.
 */
public interface OnErrorListener {
    void onAudioPermissionError();

    void onError();
}
