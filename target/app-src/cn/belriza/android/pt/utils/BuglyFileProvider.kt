package cn.belriza.android.pt.utils

import androidx.core.content.FileProvider

/**
 * Distinct subclass so the manifest can declare a separate FileProvider entry.
 */
class BuglyFileProvider : FileProvider()
