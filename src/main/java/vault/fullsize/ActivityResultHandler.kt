/*
 * Receives activity results and routes them by the kind fixed at construction: kind 0 drops the
 * result, and any other kind hands it to FullScreenWebViewDisplay.m.
 */
package vault.fullsize

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay

class ActivityResultHandler(
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // The result is ignored
            }
            else -> {
                FullScreenWebViewDisplay.m(result)
            }
        }
    }
}
