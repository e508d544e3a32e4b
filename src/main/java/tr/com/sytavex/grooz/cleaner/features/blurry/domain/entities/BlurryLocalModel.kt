/*
 * A Room row in "blurry_cash_table", keyed by image path so there is one row per path, holding
 * whether the image was found blurry and whether it was processed.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.model.BlurryAbsractLocalModel

@Entity(tableName = "blurry_cash_table")
data class BlurryLocalModel(
    @PrimaryKey override val path: String,
    val isBlurry: Boolean,
    val isProcessed: Boolean
) : BlurryAbsractLocalModel()
