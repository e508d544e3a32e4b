/*
 * Stores an intruder entry for a captured photo unless storage is short. When under 300 MB is
 * available, it shows a notice on the main thread and stops. Otherwise it records the locked
 * package with the file path and tracks an analytics event that includes the attempt limit.
 */
package app.overlay.callbacks

import com.jallania.applockpro.core.utils.MemoryHelper
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

suspend fun SecretAnswerActivity.captureIntruderPhoto(file: File) {
    if (!MemoryHelper.isStorageAvailable(minRequiredSpaceAsMB = 300)) {
        // The notice touches the UI, so it is switched to the main dispatcher whatever thread the
        // caller uses.
        withContext(Dispatchers.Main) {
            showStorageUnavailable()
        }
        return
    }
    // Only the file's path is stored here; the photo file itself is not read or written.
    intruderRepository.addIntruder(
        IntruderEntity(
            packageName = lockedPackageName,
            filePath = file.path
        )
    )
    analyticsFacade.trackEvent(
        AnalyticsEvent.SpyCameraPhotoCaptured(
            lockedPackageName,
            settingsDataManager.attemptLimit
        )
    )
}
