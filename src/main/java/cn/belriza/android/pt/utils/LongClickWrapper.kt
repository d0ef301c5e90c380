/*
 * Adapts a View.OnLongClickListener to the viewer's pre-display hook. The same listener is
 * attached to each image view it loads, whatever the position.
 */
package cn.belriza.android.pt.utils

import android.view.View
import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto

/**
 * 为预览中的图片设置长按监听
 */
internal class LongClickWrapper(private val listener: View.OnLongClickListener) : Diooto.OnLoadPhotoBeforeShowBigImageListener {
    override fun loadView(view: SketchImageView, position: Int) {
        view.setOnLongClickListener(listener);
    }

}
