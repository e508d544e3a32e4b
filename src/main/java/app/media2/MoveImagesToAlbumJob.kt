package app.media2

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.data2.DaoHolder
import resource.ResourceSuccess

/**
 * Moves all listed image ids into albumId with a single UPDATE.
 */
suspend fun VaultViewModel.moveImagesToAlbum(albumId: Long, idList: List<String>) {
    val dao = (dbProvider.delegate as DaoHolder).dao



    // Generate the placeholder string for the SQL IN clause
    val placeholders = StringBuilder()
    placeholders.append("UPDATE AlbumImages SET albumId=? WHERE id IN (")
    // Adds one "?" per id. For example, three ids give "IN (?,?,?)".
    appendPlaceholders(placeholders, idList.size)
    val query = placeholders.append(")").toString()

    // Execute the update inside a write transaction
    performSuspending(dao.database, false, true) { connection ->
        val statement = connection.prepare(query)
        // Parameter indexes are 1-based. albumId takes slot 1, so the ids fill slots 2 through
        // n+1.
        try {
            // Bind the album id of the update operation
            statement.bindLong(1, albumId)

            // Bind each image id after the album id placeholder
            idList.forEachIndexed { index, id ->
                statement.bindText(index + 2, id)
            }

            // Execute the statement
            statement.step()
        } finally {
            // Runs even when binding or stepping throws.
            statement.close()
        }
    }

    // Reached only if the update completes. An exception skips this post.
    moveResult.postValue(ResourceSuccess(Unit))
}
