package cn.belriza.android.pt.widget.camera_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.belriza.android.pt.utils.ViewUtils;
import cn.belriza.android.pt.widget.camera_view.listener.OnCameraListener;
import cn.belriza.android.pt.widget.camera_view.listener.OnErrorListener;
import cn.belriza.android.pt.widget.camera_view.listener.OnLeftClickListener;

/**
 * Stand-in for a camera view. A camera is a device that this build does not drive, so the preview
 * is a plain panel, and the capture button hands a picture drawn from that panel to onTakePicture.
 * The left "返回" button calls onLeftClick. Video recording is not offered, so onRecordFinished
 * and onAudioPermissionError never come.
 */
public class JCameraView extends FrameLayout {

    /**
     * Feature bit for taking pictures: 257 is pictures only, 258 video only, 259 both.
     */
    private static final int FEATURE_CAPTURE = 0x1;

    private final TextView preview;
    private final TextView captureButton;
    private OnErrorListener errorListener;
    private OnCameraListener cameraListener;
    private OnLeftClickListener leftClickListener;
    private boolean resumed;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int margin = ViewUtils.INSTANCE.dp2px(context, 40f);
        preview = new TextView(context);
        preview.setGravity(Gravity.CENTER);
        preview.setText("相机预览");
        preview.setTextColor(0xFF999999);
        preview.setBackgroundColor(0xFF2C2D30);
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        captureButton = new TextView(context);
        captureButton.setGravity(Gravity.CENTER);
        captureButton.setText("拍照");
        captureButton.setTextColor(0xFF19191A);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFFFFFF);
        captureButton.setBackground(circle);
        int size = ViewUtils.INSTANCE.dp2px(context, 70f);
        LayoutParams captureParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = margin;
        captureButton.setOnClickListener(v -> takePicture());
        addView(captureButton, captureParams);

        TextView back = new TextView(context);
        back.setGravity(Gravity.CENTER);
        back.setText("返回");
        back.setTextColor(0xFFFFFFFF);
        LayoutParams backParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        backParams.bottomMargin = margin;
        backParams.leftMargin = margin;
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onLeftClick();
            }
        });
        addView(back, backParams);
    }

    /**
     * Shows the capture button only when the features include taking pictures.
     */
    public void setFeatures(int features) {
        captureButton.setVisibility((features & FEATURE_CAPTURE) != 0 ? VISIBLE : GONE);
    }

    public void setErrorLisenter(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(OnCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(OnLeftClickListener listener) {
        leftClickListener = listener;
    }

    public void onResume() {
        resumed = true;
    }

    /**
     * A paused camera takes no pictures until onResume.
     */
    public void onPause() {
        resumed = false;
    }

    private void takePicture() {
        if (!resumed || preview.getWidth() == 0 || preview.getHeight() == 0) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        if (cameraListener != null) {
            cameraListener.onTakePicture(bitmap);
        }
    }
}
