package app.overlay.callbacks

import androidx.lifecycle.lifecycleScope
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Spy-camera listener of the secret-answer screen: each picture is written to
 * <external files>/intruders/IMG_<millis>.jpg and then stored as an intruder record.
 */
class ViewListener(val activity: SecretAnswerActivity) : CameraListener() {
    override fun onPictureTaken(result: PictureResult) {
        val directory = File("${activity.applicationContext.getExternalFilesDir(null)}/intruders/")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val pictureFile = File(directory, "IMG_${System.currentTimeMillis()}.jpg")
        // The record is added only once the file is written; a failed write (null) adds nothing.
        result.toFile(pictureFile) { file ->
            if (file != null) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.captureIntruderPhoto(file)
                }
            }
        }
    }
}

/**
 * The camera dispatch code's name for [ViewListener].
 */
typealias IntruderCameraListener = ViewListener
