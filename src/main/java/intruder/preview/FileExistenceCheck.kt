package intruder.preview

import app.intruder.SaveImageContinuation
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the view model's image task for the intruder's file on the IO dispatcher.
 *
 * Returns false if the intruder entity or its file path is null.
 */
suspend fun fileExistenceCheck(fragment: SpyPreviewFragment): Boolean {
    // A null entity or path returns false without switching dispatcher.
    val filePath = fragment.intruderEntity?.filePath ?: return false
    // SaveImageContinuation is the block run on IO; its result is returned.
    return withContext(
        Dispatchers.IO,
        SaveImageContinuation(fragment.viewModel, filePath)
    )
}
