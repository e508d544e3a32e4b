package viewext

import android.view.View
import com.google.android.material.card.MaterialCardView

/**
 * Puts a card that fades in when a step is done (SetLockActivity's continue card) back to its
 * starting state: fully opaque for the next fade-in, and hidden until then.
 */
fun MaterialCardView.resetCard() {
    animate().cancel()
    alpha = 1f
    visibility = View.GONE
}
