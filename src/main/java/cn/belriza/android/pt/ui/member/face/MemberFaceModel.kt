package cn.belriza.android.pt.ui.member.face

import cn.belriza.android.pt.AppConfig
import cn.belriza.android.pt.callback.StringResponseCallback
import cn.belriza.android.pt.utils.GzOkgo
import cn.belriza.android.pt.utils.GzSpUtil
import cn.belriza.android.pt.utils.base.mvp.BaseModel

import java.io.File

class MemberFaceModel : BaseModel() {
    /**
     * Uploads the face photo as a multipart form; the reply's data is the new picture URL.
     */
    fun uploadFace(memberId: String, photo: File, callback: StringResponseCallback) {
        GzOkgo.instance().tips("[会员] 上传人脸")
                .tag(tag)
                .params("member", memberId)
                .params("store", GzSpUtil.instance().storeId())
                .params("file", photo)
                .multipart(true)
                .post(AppConfig.getInstance().updMemberPicPath, callback)
    }
}
