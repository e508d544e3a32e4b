/*
 * Storage contract for the blurry cache rows: reads come as a live Flow, as a direct list, as a
 * count or as a limited list, and writes insert or delete single rows, lists or everything.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository

import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel

interface BlurryRepository {
    fun getBlurryModels(): Flow<List<BlurryLocalModel>>

    /**
     * Not a suspend function, so it holds the calling thread until the list is ready.
     */
    fun getBlurryModelsSync(): List<BlurryLocalModel>


    suspend fun insertBlurryModel(
        blurryModel: BlurryLocalModel
    )

    suspend fun insertBlurryModelList(blurryModels: List<BlurryLocalModel>)

    /**
     * Rows are matched by their path key, not by the whole model.
     */
    suspend fun deleteBlurryModelList(pathList: List<String>)

    suspend fun deleteAllBlurryModels()

    suspend fun deleteBlurryModel(
        blurryModel: BlurryLocalModel
    )

    suspend fun getBlurryImageCount(): Int

    suspend fun getBlurryImagesWithLimit(limit: Int): List<BlurryLocalModel>
}
