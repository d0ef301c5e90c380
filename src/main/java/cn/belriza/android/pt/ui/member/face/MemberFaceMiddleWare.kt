/*
 * Activity that chains a face capture to an upload. On creation it opens the capture screen for a
 * result. When a photo path comes back, it uploads the file for the member id taken from its own
 * launching intent. On success it broadcasts the returned picture path, and then it finishes.
 */
package cn.belriza.android.pt.ui.member.face

import android.content.Intent
import android.os.Bundle

import cn.belriza.android.pt.R
import cn.belriza.android.pt.bean.base.BaseDataRespose
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.ui.BaseActivity
import cn.belriza.android.pt.utils.GzLoadingDialog
import cn.belriza.android.pt.utils.GzToast

import com.lzy.okgo.model.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

/**
 * 会员人脸：拍照，上传，再通知会员详情页更新人脸图片
 */
class MemberFaceMiddleWare : BaseActivity() {

    private val model = MemberFaceModel()
    private var loadingDialog: GzLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags the model's requests with this activity's simple class name.
        model.attachTag(javaClass.simpleName)
        loadingDialog = GzLoadingDialog.attach(this)
        startActivityForResult(Intent(this, MemberFaceProcessActivity::class.java), 501)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("camera_face_local_file_path")
        // The capture screen must return result code 501, not RESULT_OK, together with the path
        // extra; anything else ends this activity without uploading.
        if (resultCode != 501 || path == null) {
            finish()
            return
        }
        loadingDialog?.start()
        // A missing member id extra is sent as an empty string.
        model.uploadFace(intent.getStringExtra("member_face_member_id") ?: "", File(path), object : StringResponseCallback() {
            override fun onSuccess(response: Response<String>?) {
                super.onSuccess(response)
                if (!isSucceeded) return
                loadingDialog?.cancel()
                val bean = Gson().fromJson<BaseDataRespose<String>>(response?.body(), object : TypeToken<BaseDataRespose<String>>() {}.type)
                if (bean.status != 0) {
                    GzToast.instance(this@MemberFaceMiddleWare).show(bean.message)
                } else {
                    // Receivers of the member_face_update action get bean.data in the updated-path
                    // extra.
                    sendBroadcast(Intent("member_face_update").putExtra("member_face_updated_path", bean.data))
                }
                finish()
            }

            override fun onError(response: Response<String>?) {
                super.onError(response)
                loadingDialog?.cancel()
                GzToast.instance(this@MemberFaceMiddleWare).show(R.string.loading_data_failed)
                finish()
            }
        })
    }
}
