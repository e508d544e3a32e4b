/*
 * Immutable inputs for one image viewer render; every field may be null.
 */
package app.imageviewer

import android.net.Uri

data class ImageViewerState(
    val uri: String?,
    val title: String?,
    val description: String?,
    val logo: Uri?,
    val toolbarColor: Int?,
    val statusBarColor: Int?,
    val authorizationToken: String?,
)
