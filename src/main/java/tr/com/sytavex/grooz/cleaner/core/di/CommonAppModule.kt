/*
 * Builds a CommonDataManager from the given Context, a new instance per call.
 */
package tr.com.sytavex.grooz.cleaner.core.di

import android.content.Context
import tr.com.sytavex.grooz.cleaner.core.utils.CommonDataManager

class CommonAppModule {


    fun provideCommonDataManager( app: Context): CommonDataManager {
        return CommonDataManager(app)
    }

}
