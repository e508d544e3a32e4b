package gallery.model

import android.net.Uri

/** One image or video of the device's gallery as the vault's import screen lists it; the user toggles isSelected. */
data class GalleryItem(val uri: Uri, var isSelected: Boolean = false)
