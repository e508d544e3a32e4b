/*
 * Holds one found APK. Its overridden fields are passed up to DocumentModelBO, it carries an
 * optional icon, and isSelected starts false.
 */
package tr.com.sytavex.grooz.cleaner.features.apk_scanner.domain.model

import android.graphics.drawable.Drawable
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO

data class ApkModelBO(
    override val path: String,
    override val name: String,
    override val size: Long,
    override var isSelected: Boolean = false,
    val iconDrawable: Drawable? = null
) : DocumentModelBO(path, size, name, isSelected)
