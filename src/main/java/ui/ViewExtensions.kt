package ui

import android.content.Context
import tr.com.sytavex.common.extension.shortToast

/**
 * View helpers that callers name through ViewExtensions (Java-style static calls).
 */
object ViewExtensions {
    /** Shows the message as a short toast. */
    @JvmStatic
    fun showMessage(context: Context, message: String) = context.shortToast(message)
}
