package cn.belriza.android.pt.fragment.training

interface TrainingErrorListener {
    /**
     * This is the only callback, used to retry after an error.
     */
    fun onRetry()
}
