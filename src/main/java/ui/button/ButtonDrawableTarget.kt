/*
 * Applies drawable behavior by button kind, chosen by type: 0 casts to MaterialCheckBox, 1 to
 * ButtonView and any other value to ActionButtonView. applyState either sets the checkbox tint
 * list or restarts a loading animation, while restoreTint acts only for type 0. A type that does
 * not match the button's class makes the cast throw ClassCastException.
 */
package ui.button

import actionbutton.ActionButtonView
import android.graphics.drawable.Drawable
import android.widget.Button
import com.google.android.material.checkbox.MaterialCheckBox
import drawable.DrawableTarget
import zendesk.ui.android.common.button.ButtonView

class ButtonDrawableTarget(val button: Button, val type: Int) :
    DrawableTarget() {

    override fun applyState(drawable: Drawable) {
        when (type) {
            0 -> { // Checkbox - ColorStateList applyState etmek
                val tintList = (button as MaterialCheckBox).l
                // A null tint list leaves the drawable's tint unchanged.
                if (tintList != null) drawable.setTintList(tintList)
            }

            1 -> { // Yükleniyorsa animasyonu yeniden başlat
                val btn = button as ButtonView
                if (btn.t.b.b) {
                    btn.r?.start()
                }
            }

            else -> { // Yükleniyorsa animasyonu yeniden başlat
                val btn = button as ActionButtonView
                // The animation restarts only while loading, and a null animation is skipped.
                if (btn.rendering.state.isLoading) btn.loadingAnimation?.start()
            }
        }
    }

    /**
     * For type 0, getColorForState resolves a single color from the checkbox's tint list, falling
     * back to the list's default color. Other types do nothing.
     */
    override fun restoreTint(drawable: Drawable) {
        when (type) {
            0 -> { // Checkbox: mevcut duruma göre tint
                val btn = button as MaterialCheckBox
                btn.l?.let { tintList ->
                    drawable.setTint(tintList.getColorForState(btn.p, tintList.defaultColor))
                }
            }
        }
    }
}
