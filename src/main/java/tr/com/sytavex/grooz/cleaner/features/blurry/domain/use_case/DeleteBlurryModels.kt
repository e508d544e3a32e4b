/*
 * Removes cached blurry rows on the IO dispatcher, either one model at a time or as a path list
 * that is split into batches before reaching the repository.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository

class DeleteBlurryModels(private val blurryRepository: BlurryRepository) {
    suspend fun deleteBlurryModel(willBeDeleted: BlurryLocalModel) {

        withContext(Dispatchers.IO) {
            blurryRepository.deleteBlurryModel(willBeDeleted)
        }
    }

    suspend fun deleteBlurryModels(willBeDeleted: List<String>) {
        withContext(Dispatchers.IO) {
            // 1200 paths become batches of 500, 500 and 200, so there are three repository calls;
            // an empty list makes no call, and if a later batch fails, the earlier batches stay
            // deleted.
            val pathChunks = willBeDeleted.chunked(500)
            pathChunks.forEach {
                blurryRepository.deleteBlurryModelList(it)
            }
        }
    }

}
