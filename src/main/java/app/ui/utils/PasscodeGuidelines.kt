/*
 * Sizes a passcode preview image and places two guidelines by passcode type name. Each known type
 * sets the view's aspect ratio and the top and bottom guideline fractions of the parent.
 */
package app.ui.utils

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState

fun applyPasscodeLayout(view: ImageView, type: String, topGuide: Guideline, bottomGuide: Guideline) {
    // An unrecognised type moves both guidelines to fraction 0.
    val (ratio, topPercent, bottomPercent) = when (type) {
        PasscodeState.Pin.name() -> Triple("248:296", 0.9f, 0.55f)
        PasscodeState.Pattern.name() -> Triple("214:216", 0.83f, 0.57f)
        PasscodeState.KnockCode.name() -> Triple("1:1", 0.86f, 0.57f)
        else -> Triple("", 0f, 0f)
    }

    (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio

    topGuide.setGuidelinePercent(topPercent)
    bottomGuide.setGuidelinePercent(bottomPercent)
}
