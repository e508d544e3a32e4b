/*
 * Builds the similar-photo provider and manager by hand from a context and use cases the caller
 * supplies. The provider has to exist first, because the manager takes it as an argument. Passing
 * one GetSimilarPhotoUseCase to both calls lets them share it. Each call returns a new instance,
 * and nothing is cached here.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.similar.domain.manager.SimilarPhotoManager
import tr.com.sytavex.grooz.cleaner.features.similar.domain.provider.SimilarPhotoProvider
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.DeleteSimilarPhotoUseCase
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.GetSimilarPhotoUseCase
import tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case.InsertSimilarPhotoUseCase

object AppModule {

    fun provideSimilarPhotoProvider(
        context: Context,
        insertSimilarPhotoUseCase: InsertSimilarPhotoUseCase,
        getSimilarPhotoUseCase: GetSimilarPhotoUseCase
    ): SimilarPhotoProvider {
        return SimilarPhotoProvider(context, insertSimilarPhotoUseCase, getSimilarPhotoUseCase)
    }

    fun provideSimilarPhotoManager(
        context: Context,
        similarPhotoProvider: SimilarPhotoProvider,
        deleteSimilarPhotoUseCase: DeleteSimilarPhotoUseCase,
        getSimilarPhotoUseCase: GetSimilarPhotoUseCase
    ): SimilarPhotoManager {
        // Named arguments bind getSimilarPhotoUseCase to the constructor parameter
        // getSimilarUseCase by name, so the differing names cannot be swapped by position.
        return SimilarPhotoManager(
            context = context,
            similarPhotoProvider = similarPhotoProvider,
            getSimilarUseCase = getSimilarPhotoUseCase,
            deleteSimilarPhotoUseCase = deleteSimilarPhotoUseCase
        )
    }
}
