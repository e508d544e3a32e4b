/*
 * Runs the repository's blurry-model inserts on the IO dispatcher, so a caller on the main thread
 * can suspend while one model or a whole list is stored.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository

class InsertBlurryModels(private val blurryRepository: BlurryRepository) {

    suspend fun insertBlurryModel(model: BlurryLocalModel) {
        // withContext suspends the caller until the repository insert returns.
        withContext(Dispatchers.IO) {
            blurryRepository.insertBlurryModel(model)
        }
    }

    suspend fun insertBlurryModelList(list: List<BlurryLocalModel>) {
        withContext(Dispatchers.IO) {
            blurryRepository.insertBlurryModelList(list)
        }
    }
}
