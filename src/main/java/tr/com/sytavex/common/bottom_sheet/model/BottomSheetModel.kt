/*
 * Holds one bottom-sheet row: a module or shortcut with a local drawable, or a recommended app
 * with URLs.
 */
package tr.com.sytavex.common.bottom_sheet.model

import android.graphics.drawable.Drawable

data class BottomSheetModel(
    val id: String? = null,
    val title: String? = null,
    val icon: Drawable? = null,
    val url: String? = null,
    val iconAsUrl: String? = null,
    var isUsed : Boolean = false,
    val moduleType: Int
)
