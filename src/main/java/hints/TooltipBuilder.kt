package hints

import android.content.Context
import androidx.appcompat.app.AlertDialog
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.compose.components.dialog.featureArrayRes
import tr.com.sytavex.common.compose.components.dialog.iconRes
import tr.com.sytavex.common.compose.components.dialog.titleRes

/**
 * Premium prompt for screens built with views: the icon, title and feature list of [type], a
 * button that runs [onAction], and [onDismiss] once the prompt closes by any means.
 * The only caller passes [style] = 13; nothing tells what it selects, so it is kept and unused.
 */
class TooltipBuilder(private val context: Context, val style: Int) {
    lateinit var type: PremiumFeatureType
    var onAction: (() -> Any?)? = null
    var onDismiss: (() -> Any?)? = null

    fun show() {
        val features = context.resources.getStringArray(type.featureArrayRes)
        AlertDialog.Builder(context)
            .setIcon(type.iconRes)
            .setTitle(type.titleRes)
            .setMessage(features.joinToString("\n") { "• $it" })
            .setPositiveButton(R.string.premium_upgrade) { _, _ -> onAction?.invoke() }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }
}
