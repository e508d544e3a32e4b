package utils

import android.content.Context
import tr.com.sytavex.common.extension.shortToast

fun showToast(context: Context, message: String) = context.shortToast(message)
