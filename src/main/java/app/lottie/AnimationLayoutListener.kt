/*
 * Reacts to global layout passes, with kind choosing the behaviour. 0 starts loading a
 * DotLottieAnimation once c and d are positive, 1 watches for a soft keyboard opening beside an
 * auto-complete field, 2 and 3 re-show or dismiss popups depending on their anchors, and any other
 * value forwards to a LayoutCallback. The target is cast to the type its kind needs, so a
 * mismatched pair throws ClassCastException on the first layout.
 */
package app.lottie

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.appcompat.view.menu.C_2
import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.f_2
import app.layout.LayoutCallback
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.lottiefiles.dotlottie.core.widget.DotLottieAnimation
import kotlinx.coroutines.launch

class AnimationLayoutListener(
    val target: Any,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val animation = target as DotLottieAnimation
                if (animation.c > 0 && animation.d > 0) {
                    // Cancelling job h first keeps only one load running when layout fires
                    // repeatedly.
                    animation.h?.cancel()
                    animation.h = animation.f.launch {
                        loadAnimationWithAttributesCoroutine(animation)
                    }

                    // Removing listener i and clearing it lets the load start at most once per
                    // registration; isAlive is checked because removing from a dead observer
                    // throws.
                    animation.i?.let {
                        if (animation.viewTreeObserver.isAlive) {
                            animation.viewTreeObserver.removeOnGlobalLayoutListener(it)
                        }
                        animation.i = null
                    }
                }
            }
            1 -> {
                val view = target as MaterialAutoCompleteTextView
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)

                val screenHeight = view.rootView.height
                // Example: root height 2000 and visible bottom 1400 give 600, above the 300
                // threshold, so the keyboard counts as open and the listener removes itself.
                val keypadHeight = screenHeight - rect.bottom

                if (keypadHeight > screenHeight * 0.15f) {
                    if (view.isPopupShowing) view.requestLayout()
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            2 -> {
                val view = target as f_2
                if (view.isShowing) {
                    val items = view.j
                    val count = items.size
                    // Only the first item's modality is checked; then all items are re-shown
                    // together, or the whole popup is dismissed.
                    if (count > 0 && !(items[0] as e_2).a.isModal) {
                        val anchor = view.q
                        if (anchor != null && anchor.isShown) {
                            items.forEach { (it as e_2).a.show() }
                        } else {
                            view.dismiss()
                        }
                    }
                }
            }
            3 -> {
                val view = target as C_2
                if (view.isShowing && !view.j.isModal) {
                    val anchor = view.o
                    if (anchor != null && anchor.isShown) {
                        view.j.show()
                    } else {
                        view.dismiss()
                    }
                }
            }
            else -> {
                (target as LayoutCallback).onLayoutChanged()
            }
        }
    }
}
