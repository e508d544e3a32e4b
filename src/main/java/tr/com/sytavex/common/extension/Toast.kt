package tr.com.sytavex.common.extension

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] in a short toast.
 */
fun Context.shortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
