// Stand-in for media3 AudioManagerCompat's private static audio manager, which the posted
// background step fills in.
package audio

import android.media.AudioManager

object AudioState {
    @JvmField
    var audioManager: AudioManager? = null
}
