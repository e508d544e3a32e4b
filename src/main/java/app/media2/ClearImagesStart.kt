/*
 * Deletes the internal file of each given image, posting percentage progress after each one, then
 * removes the matching AlbumImages rows in one parameterised DELETE, records an analytics event
 * and posts success on the view model's export result.
 */
package app.media2

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.data2.DaoHolder
import app.dispatch8.BranchingLambda
import com.sytavex.evraria.core.data.Image
import resource.LoadingState
import resource.ResourceSuccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

class ClearImagesStart(
    private val viewModel: VaultViewModel,
    private val images: List<Image>
) {
    suspend fun run() {
        viewModel.exportResult.postValue(LoadingState())
        withContext(Dispatchers.IO) {
            val fileList: List<String> = images.map { it.internalFilePath }
            val progressMax = fileList.size.toFloat()
            var processed = 0f
            fileList.forEach { pos ->
                File(pos).delete()
                // Progress is posted after every delete attempt, whether or not File.delete
                // succeeded; with 4 files the second pass posts (2 / 4) * 100 = 50.
                processed += 1
                viewModel.progressState.postValue(((processed / progressMax) * 100).toInt())
            }
            // Images whose id is null are left out, so their files are deleted above but no row is
            // targeted for them.
            val ids = mutableListOf<Int>()
            images.forEach {
                val id = it.id
                if (id != null) {
                    ids.add(id)
                }
            }
            val dao = (viewModel.dbHolder.source as DaoHolder).dao
            val builder = StringBuilder()
            builder.append("DELETE FROM AlbumImages WHERE id IN (")
            // Adds one placeholder per id, so 3 ids give "DELETE FROM AlbumImages WHERE id IN
            // (?,?,?)" once the closing bracket is appended.
            appendPlaceholders(builder, ids.size)
            val sql = builder.append(")").toString()
            // Runs the statement through BranchingLambda with the ids as arguments, on a writable
            // database inside a transaction.
            performSuspending(dao.database, false, true, BranchingLambda(25, sql, ids))
            viewModel.analyticsFacade.trackEvent(AnalyticsEvent.MediaDeletedFromVault)
            viewModel.exportResult.postValue(ResourceSuccess(Unit))
        }
    }
}
