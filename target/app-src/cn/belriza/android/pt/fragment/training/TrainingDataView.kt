package cn.belriza.android.pt.fragment.training

import com.a.a.i.e

/**
 * Delivers raw string responses and inherits onRetry for failures.
 */
interface TrainingDataView : TrainingErrorListener {
    fun onDataLoaded(response: e<String>)
}
