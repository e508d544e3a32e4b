/*
 * Builds the three duplicate managers, for files, photos and videos, each from the same four
 * dependencies: a Context, the delete and get use cases, and the list provider. Each function only
 * forwards its arguments by name to the matching constructor. The object holds no state and caches
 * nothing, so every call yields a new manager.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateFileManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicatePhotoManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateVideoManager
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase

object AppModule {

    /**
     * Callers that want the managers to share use cases and the list provider must pass the same
     * instances to each of these functions.
     */
    fun provideDuplicateFileManager(
        context: Context,
        deleteDuplicateUseCase: DeleteDuplicateUseCase,
        getDuplicateUseCase: GetDuplicateUseCase,
        duplicateListProvider: DuplicateListProvider,
    ): DuplicateFileManager {
        return DuplicateFileManager(
            context = context,
            deleteDuplicateUseCase = deleteDuplicateUseCase,
            getDuplicateUseCase = getDuplicateUseCase,
            duplicateListProvider = duplicateListProvider
        )
    }

    /**
     * Takes the same four dependencies as the file and video factories, so one set of instances
     * can back all three managers.
     */
    fun provideDuplicatePhotoManager(
        context: Context,
        deleteDuplicateUseCase: DeleteDuplicateUseCase,
        getDuplicateUseCase: GetDuplicateUseCase,
        duplicateListProvider: DuplicateListProvider,
    ): DuplicatePhotoManager {
        return DuplicatePhotoManager(
            context = context,
            deleteDuplicateUseCase = deleteDuplicateUseCase,
            getDuplicateUseCase = getDuplicateUseCase,
            duplicateListProvider = duplicateListProvider
        )
    }

    fun provideDuplicateVideoManager(
        context: Context,
        deleteDuplicateUseCase: DeleteDuplicateUseCase,
        getDuplicateUseCase: GetDuplicateUseCase,
        duplicateListProvider: DuplicateListProvider,
    ): DuplicateVideoManager {
        return DuplicateVideoManager(
            context = context,
            deleteDuplicateUseCase = deleteDuplicateUseCase,
            getDuplicateUseCase = getDuplicateUseCase,
            duplicateListProvider = duplicateListProvider
        )
    }


}
