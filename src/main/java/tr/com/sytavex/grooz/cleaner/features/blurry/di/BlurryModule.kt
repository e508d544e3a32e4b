/*
 * Creates a BlurryFinder from a context and the three blurry use cases: get, insert and delete.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.BlurryFinder
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.GetBlurry
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.InsertBlurryModels

object BlurryModule {

    fun provideScanner(
        context: Context,
        getBlurry: GetBlurry,
        insertBlurryModels: InsertBlurryModels,
        deleteBlurryModels: DeleteBlurryModels
    ): BlurryFinder {
        // Returns a new BlurryFinder on every call; this object keeps no shared instance, so
        // callers that need one finder must hold on to it.
        return BlurryFinder(context, getBlurry, insertBlurryModels, deleteBlurryModels)
    }
}
