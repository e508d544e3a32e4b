package app.themes

import android.content.Context
import androidx.lifecycle.ViewModel
import app.secure.ThemeDataManager
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.ObjectWrapper
import app.state.asError
import logging.LoggerHolder
import tr.com.sytavex.common.extension.SingleLiveEvent

class ThemeAssetViewModel(
    val appContext: Context,
    config: ThemeDataManager,
    val dataSource: ObjectWrapper?
) : ViewModel() {

    /**
     * Carries both text progress events and the final Resource result, so observers must check
     * the type.
     */
    val statusEvent = SingleLiveEvent<Any>()
    val resultEvent = SingleLiveEvent<Any>()

    // Context element passed to coroutines launched for this view model
    // A failure is logged and posted to statusEvent as an error, which DesignFragment shows;
    // resultEvent carries only the background mode.
    val scope = CoroutineExceptionHandler { _, throwable ->
        LoggerHolder.logger.logException(throwable)
        statusEvent.postValue((throwable.message ?: throwable.toString()).asError())
    }

    suspend fun prepareThemeAssets() {
        // getDir creates the "themes" directory if needed. Assets live in its "assets" subfolder.
        val assetsDir = File(appContext.getDir("themes", Context.MODE_PRIVATE)!!, "assets")
        val missingIds = ArrayList<String>()
        withContext(Dispatchers.IO) {
            MissingCoverCollector(assetsDir, missingIds).collect()
        }
        // Starts only after collection finishes, so the loader sees the complete list of missing
        // ids.
        withContext(Dispatchers.IO) {
            MissingAssetsLoader(missingIds, this@ThemeAssetViewModel, assetsDir).load(this)
        }
    }
}
