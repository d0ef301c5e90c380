/*
 * Stand-in for Sketch's SketchImageView (me.panpf.sketch; Sketch 2 is not served): an ImageView that
 * shows an image from a URI, loaded with Glide.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SketchImageView extends ImageView {

    public SketchImageView(Context context) {
        this(context, null);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayImage(String uri) {
        Glide.with(this).load(uri).into(this);
    }
}
