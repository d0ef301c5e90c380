/*
 * View contract that receives a loaded response and inherits onRetry.
 */
package cn.belriza.android.pt.fragment.training

import com.lzy.okgo.model.Response

interface TrainingDataView : TrainingErrorListener {
    fun onDataLoaded(response: Response<String>)
}
