package cn.belriza.android.pt.widget.camera_view.callback;

import android.graphics.Bitmap;

/**
 * @desc 拍照回调接口
 *
 */
public interface CameraCallback {

    /**
     * 选中的索引
     */
    void onIndexChanged(int index);

    /**
     * 返回是否在有效范围内
     *
     * @param left 左边距离
     * @param top  上边距离
     */
    boolean isInRange(float left, float top);

    /**
     * 保存bitmap 到本地的uri地址
     */
    void onPhotoSaved(Bitmap origin, String uri);

    /**
     * 拍照得到的bitmap
     *
     * @param needMirror 是否需要镜面翻转
     */
    void onPhotoCaptured(Bitmap origin, boolean needMirror);

    /**
     * 状态变化
     */
    void onStateChanged(int state);

}
