/*
 * Wraps a Diooto image or video viewer in a chainable builder. The constructor creates the viewer
 * and applies defaults: photo mode, full screen and start index 0. Each setter forwards one option
 * and returns this. go() only calls start, so every option must be set before it.
 */
package cn.belriza.android.pt.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.moyokoo.diooto.Diooto
import net.moyokoo.diooto.config.DiootoConfig

/**
 * 图片预览工具类
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class GzMediaPreview {
    private val context: Context

    constructor(context: Context) {
        this.context = context
        diooto = Diooto(this.context)
        mode(true)
        fullScreen(true)
        position(0)
    }

    /**
     * The list is copied into an array for the viewer; the String overload below passes a single
     * URL.
     */
    fun medias(medias: ArrayList<String>): GzMediaPreview {
        diooto.urls(medias.toTypedArray())
        return this
    }

    fun medias(medias: String): GzMediaPreview {
        diooto.urls(medias)
        return this
    }

    fun mode(mode: Boolean): GzMediaPreview {
        diooto.type(if (mode) DiootoConfig.PHOTO else DiootoConfig.VIDEO)
        return this
    }

    fun position(position: Int): GzMediaPreview {
        diooto.position(position)
        return this
    }

    fun view(recyclerView: RecyclerView, position: Int): GzMediaPreview {
        diooto.views(recyclerView, position);
        return this
    }

    fun view(v: View): GzMediaPreview {
        diooto.views(v);
        return this
    }

    // 是否全屏模式
    fun fullScreen(screen: Boolean): GzMediaPreview {
        diooto.fullscreen(screen)
        return this
    }

    fun longClick(listener: View.OnLongClickListener): GzMediaPreview {
        // The listener reaches each image view through LongClickWrapper, which the viewer calls
        // before showing a big image.
        diooto.loadPhotoBeforeShowBigImage(LongClickWrapper(listener));
        return this
    }

    fun go() {
        diooto.start()
    }

    private var diooto: Diooto
}
