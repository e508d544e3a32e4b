/*
 * Plays the user-chosen alert sound once from app-private storage, and does nothing when the file
 * is absent.
 */
package app.overlay.callbacks

import android.content.Context
import android.media.MediaPlayer
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playAlertSound(activity: OverlayActivity) {
    // getDir creates the private directory if needed; the sound file is expected at that
    // directory, then "sound", then alertReactionSoundId.
    val alertFile = activity.applicationContext.getDir("sound", Context.MODE_PRIVATE)
    val soundFile = File(alertFile, "sound")
    val alertSound = File(soundFile, activity.settingsDataManager.alertReactionSoundId)
    if (alertSound.exists()) {
        val mp: MediaPlayer = MediaPlayer()
        try {
            mp.setDataSource(alertSound.path)
            mp.prepare()
            mp.start()
            // The completion listener is attached on the main thread after start. The player is
            // released when playback ends, or right away on any setup error.
            withContext(Dispatchers.Main) {
                mp.setOnCompletionListener { it.release() }
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            mp.release()
        }
    }
}
