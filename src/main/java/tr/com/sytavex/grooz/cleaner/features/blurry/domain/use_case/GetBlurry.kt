/*
 * Reads the current blurry rows once on the IO dispatcher and drops rows with repeated paths;
 * getPathList builds on get.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository

class GetBlurry(private val blurryRepository: BlurryRepository) {
    suspend fun get(): List<BlurryLocalModel> {

        return withContext(Dispatchers.IO) {
            // first() takes only the current emission and then stops collecting, so later changes
            // are not seen.
            blurryRepository.getBlurryModels().first()
        }.distinctBy {
            // For a repeated path, only the first row in list order is kept.
            it.path
        }

    }

    suspend fun getPathList(): List<BlurryLocalModel> {
        return get().map {
            // Builds a new object with the same three fields, so each result equals its source
            // row.
            BlurryLocalModel(it.path, it.isBlurry, it.isProcessed)
        }
    }
}
