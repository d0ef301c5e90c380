/*
 * Stand-in for Diooto, the image previewer (not served): shows the given URLs in a black dialog,
 * one page each, starting at the given position; a tap closes it. Pages are photos,
 * SketchImageViews (the OnLoadPhotoBeforeShowBigImageListener is called with each one once its
 * image is loading): the app previews pictures only, so the type is not read and there is no
 * video page. When the origin view is given (views(View)), the pages grow out of it as the dialog
 * first draws; a list item as origin (views(RecyclerView, position)) is not used by the app and is
 * not followed. fullscreen hides the status bar; start shows the dialog.
 */
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import me.panpf.sketch.SketchImageView;

public class Diooto {

    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(SketchImageView view, int position);
    }

    private final Context context;
    private String[] urls = new String[0];
    private int position;
    private boolean fullscreen;
    private OnLoadPhotoBeforeShowBigImageListener loadListener;
    private View originView;

    public Diooto(Context context) {
        this.context = context;
    }

    public Diooto urls(String[] urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    public Diooto urls(String url) {
        return urls(new String[]{url});
    }

    public Diooto type(int type) {
        return this;
    }

    public Diooto position(int position) {
        this.position = position;
        return this;
    }

    public Diooto views(RecyclerView recyclerView, int position) {
        return this;
    }

    public Diooto views(View view) {
        originView = view;
        return this;
    }

    public Diooto fullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        loadListener = listener;
        return this;
    }

    public void start() {
        if (urls.length == 0) return;
        Dialog dialog = new Dialog(context, fullscreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                View view = photoPage(page);
                view.setOnClickListener(v -> dialog.dismiss());
                container.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.length - 1)));
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (fullscreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        pager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                pager.getViewTreeObserver().removeOnPreDrawListener(this);
                growFromOrigin(pager);
                return true;
            }
        });
        dialog.show();
    }

    private View photoPage(int page) {
        SketchImageView image = new SketchImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.displayImage(urls[page]);
        if (loadListener != null) loadListener.loadView(image, page);
        return image;
    }

    /** Scales the pager up from the origin view's place on screen to the full dialog. */
    private void growFromOrigin(View pager) {
        View origin = originView;
        if (origin == null || origin.getWidth() == 0 || pager.getWidth() == 0 || pager.getHeight() == 0) return;
        int[] from = new int[2];
        int[] to = new int[2];
        origin.getLocationOnScreen(from);
        pager.getLocationOnScreen(to);
        pager.setPivotX(from[0] - to[0] + origin.getWidth() / 2f);
        pager.setPivotY(from[1] - to[1] + origin.getHeight() / 2f);
        pager.setScaleX(origin.getWidth() / (float) pager.getWidth());
        pager.setScaleY(origin.getHeight() / (float) pager.getHeight());
        pager.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
    }
}
