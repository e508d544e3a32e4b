/*
 * Passes the possibly null context and the URI list straight to deleteMedia.
 */
package app.vault

import android.content.Context
import android.net.Uri

suspend fun VaultViewModel.initFilesCoroutine(context: Context?, uris: ArrayList<Uri>) {
    deleteMedia(context, uris)
}
