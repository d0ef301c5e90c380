package cn.belriza.android.pt.widget.camera_view.listener;

import android.graphics.Bitmap;

/**
 * Results of the camera view: a photo, or a video with its first frame.
 */
public interface OnCameraListener {
    void onTakePicture(Bitmap bitmap);

    void onRecordFinished(String videoPath, Bitmap firstFrame);
}
