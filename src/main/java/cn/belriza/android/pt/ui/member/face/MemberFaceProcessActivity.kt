/*
 * Full-screen camera screen that takes one photo, saves it to the app cache, compresses it with
 * Luban on an IO thread and hands the compressed file's path back to the caller. initPresenter
 * sets up the status bar and wires the camera view's listeners; the photo callback starts an
 * RxJava chain whose Disposable is kept in a field and disposed in onFinishing. The camera view
 * receives the activity's onResume and onPause calls, and its left button closes the screen
 * without a result. Only a successful compression sets a result before finishing, while a failure
 * shows a toast and keeps the screen open.
 */
package cn.belriza.android.pt.ui.member.face

import android.content.Intent
import android.graphics.Bitmap

import cn.belriza.android.pt.R
import cn.belriza.android.pt.ui.BaseActivityKotWrapper
import cn.belriza.android.pt.utils.GzLog
import cn.belriza.android.pt.utils.GzToast
import cn.belriza.android.pt.utils.StatusBarUtil
import cn.belriza.android.pt.utils.SysUtils
import cn.belriza.android.pt.widget.camera_view.listener.OnCameraListener
import cn.belriza.android.pt.widget.camera_view.listener.OnErrorListener
import cn.belriza.android.pt.widget.camera_view.listener.OnLeftClickListener

import com.luck.picture.lib.compress.Luban

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_member_face_process.*

import java.io.File

class MemberFaceProcessActivity : BaseActivityKotWrapper() {

    private val className = this.javaClass.simpleName
    /**
     * Holds only the latest compression chain, so a second shot taken before the first finishes
     * replaces it, and only the newest chain is disposed in onFinishing.
     */
    private var disposable: Disposable? = null

    override fun initPresenter() {
        StatusBarUtil.fullScreen(this)
        initCamera()
    }

    private fun initCamera() {
        with(amfp_wechat_camera) {
            setFeatures(257)
            // Camera errors are only logged, so a failure leaves the user on this screen with
            // nothing shown.
            setErrorLisenter(object: OnErrorListener {
                override fun onAudioPermissionError() {
                    GzLog.e(className, "AudioPermissionError")
                }

                override fun onError() {
                    GzLog.e(className, "onError")
                }
            })
            setJCameraLisenter(object: OnCameraListener {
                override fun onTakePicture(bitmap: Bitmap) {
                    // Each shot is saved under cacheDir/face, named by its capture time in
                    // milliseconds plus ".jpg".
                    // A photo that could not be saved gives no result, and the screen stays open.
                    val saveFile = SysUtils.copyBitmap2LocPosition(
                        bitmap,
                        cacheDir.absolutePath + File.separator.plus("face"),
                        System.currentTimeMillis().toString().plus(".jpg")
                    ) ?: return

                    val filePath = saveFile.absolutePath
                    // Compression runs on the IO scheduler and the result arrives on the main
                    // thread, because setResult, finish and the toast all touch the activity.
                    disposable = Observable.just(filePath)
                        .subscribeOn(Schedulers.io())
                        .map(
                        object : Function<String, List<File>> {
                            // Luban's get() compresses synchronously and returns one file per
                            // loaded path, which is why this runs off the main thread.
                            // ignoreBy(1024) sets the size threshold under which Luban leaves an
                            // image uncompressed.
                            override fun apply(t: String): List<File> {
                                // 压缩拍摄的照片
                                val compressResult = Luban.with(this@MemberFaceProcessActivity)
                                    .load(filePath)
                                    .ignoreBy(1024)
                                    .get()

                                return compressResult
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<List<File>> {
                            override fun accept(t: List<File>) {
                                // Only one path was loaded, so the first entry is the compressed
                                // photo.
                                val file = t[0]
                                // Callers must check for this result code and extra. Backing out
                                // through the left button finishes without either.
                                setResult(501, Intent().putExtra("camera_face_local_file_path", file.absolutePath))
                                finish()
                            }
                        }, object : Consumer<Throwable> {
                            // Shows the exception's text, or the generic load-failed string when
                            // the exception has no message.
                            override fun accept(e: Throwable) {
                                GzToast.instance(this@MemberFaceProcessActivity)
                                    .show(e.message ?: loadString(R.string.loading_data_failed))
                            }
                        })
                }

                override fun onRecordFinished(videoPath: String, bitmap: Bitmap) {
                }
            })

            setLeftClickListener(object : OnLeftClickListener {
                override fun onLeftClick() {
                    finish()
                }
            })
        }
    }

    /**
     * Forwarding onResume and onPause keeps the camera view in step with the activity's
     * visibility.
     */
    override fun onResume() {
        super.onResume()
        amfp_wechat_camera.onResume()
    }

    override fun onPause() {
        super.onPause()
        amfp_wechat_camera.onPause()
    }

    override fun onFinishing() {
        super.onFinishing()

        // Disposing here stops a compression that is still running from calling setResult or
        // showing a toast after the screen has started finishing.
        disposable?.apply {
            dispose()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_face_process
    }
}
