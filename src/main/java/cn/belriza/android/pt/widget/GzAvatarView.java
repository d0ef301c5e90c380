/*
 * Circular avatar frame with two stacked children that take turns being visible: a plain ImageView
 * showing a default image, and a circular GzBorderAvatarView that receives resource or loaded
 * images. Each load call shows the circular view and hides the plain one. The plain view comes
 * back when a Glide load fails or when no request manager exists. The RequestManager is obtained
 * once in initView and read by loadImageWithDefault and onAttachedToWindow; it stays null when the
 * view is built in a finishing or destroyed Activity.
 */
package cn.belriza.android.pt.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.belriza.android.pt.R;
import cn.belriza.android.pt.utils.GzCharTool;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;

/**
 * 常规头像控件加载类
 */
public class GzAvatarView extends FrameLayout {

    /**
     * Receives images from setImage(int) and from Glide loads, and starts hidden.
     */
    private GzBorderAvatarView borderView;
    /**
     * Shows the default avatar, and is the only child visible until a load call swaps the two.
     */
    private ImageView imageView;
    private Context context;

    private RequestManager requestManager;

    public GzAvatarView(Context context) {
        this(context, null);
    }

    public GzAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        FrameLayout userCoverLayout = new FrameLayout(context);
        LayoutParams uLParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        uLParams.gravity = Gravity.CENTER;
        userCoverLayout.setLayoutParams(uLParams);
        borderView = new GzBorderAvatarView(context);
        imageView = new ImageView(context);
        LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lParams.gravity = Gravity.CENTER;
        borderView.setLayoutParams(lParams);
        imageView.setLayoutParams(lParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        borderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        borderView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);

        // Attribute index 0 of the GzAvatarView styleable; icon_avatar_def is used when the XML
        // does not set it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GzAvatarView);
        int defRes = typedArray.getResourceId(0, R.mipmap.icon_avatar_def);
        typedArray.recycle();
        // An attribute that resolves to 0 leaves the plain view without an image.
        if (defRes != 0) {
            imageView.setImageResource(defRes);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_stroke1_e3e1e1);
        imageView.setBackground(drawable);

        // Adding imageView second draws it above borderView when both are visible, as they are
        // after a failed load.
        userCoverLayout.addView(borderView);
        userCoverLayout.addView(imageView);
        addView(userCoverLayout);
        // Glide.with rejects a destroyed Activity, so the manager is left null, and later loads
        // fall back to showing the default image.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                requestManager = Glide.with(context);
            }
        } else {
            requestManager = Glide.with(context);
        }
    }

    /**
     * Sets the resource directly on the circular view without going through Glide.
     */
    public void setImage(int resId) {
        imageView.setVisibility(GONE);
        borderView.setVisibility(VISIBLE);
        borderView.setImageResource(resId);
    }

    public void setImage(String url) {
        loadImage(url, false);
    }

    public void loadImage(String url, boolean withBorder) {
        loadImageWithDefault(url, R.mipmap.icon_avatar_def, withBorder);
    }

    public void loadImageWithDefault(String url, int defRes, boolean withBorder) {
        imageView.setVisibility(GONE);
        borderView.setVisibility(VISIBLE);
        // The white-filled stroked background goes on the plain view, so it shows only when that
        // view becomes visible again.
        if (withBorder){
            Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_soild_ffffff_stroke1px_e3e1e1);
            imageView.setBackground(drawable);
        }
        if (context == null) {
            return;
        }
        // Without a manager nothing can load, so the visibility swap above is undone and the
        // default image stays on screen.
        if (requestManager == null) {
            imageView.setVisibility(VISIBLE);
            borderView.setVisibility(GONE);
            return;
        }
        // The raw URL is passed through GzCharTool before loading; Glide receives the rewritten
        // string.
        String imgUrl = GzCharTool.parseImg2CompressForB(url);
        // defRes serves as both placeholder and error drawable, so the circular view shows it
        // while loading and after a failure.
        requestManager.load(imgUrl)
                .apply(new RequestOptions().placeholder(defRes).error(defRes))
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide still put the error drawable into the target;
                    // this callback only re-shows the plain view.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setVisibility(VISIBLE);
                        return false;
                    }

                    // Returning false lets Glide set the drawable into borderView itself.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        imageView.setVisibility(GONE);
                        return false;
                    }
                })
                .into(borderView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Called after super. Detaching pauses nothing: the request manager is shared by the
        // whole Activity.
        if (requestManager != null) {
            // resumeRequests restarts any requests paused on this shared manager.
            requestManager.resumeRequests();
        }
    }
}
