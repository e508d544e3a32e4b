// Stand-in for the support-chat SDK's camera attachment picker (the SDK is not served): its state c,
// the context f, the photo's address j, the handler d of the picked addresses, the camera launcher h
// and the pending request i.
package Fp

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

class b_2(
    val c: Any?,
    val f: Context,
    val d: (List<Uri>) -> Unit,
    val h: ActivityResultLauncher<Uri>,
) {
    var j: Uri? = null
    var i: Ip.T_2? = null
}
