package extensions

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Sets the card's background to the colour resource [colorRes], resolved with [context]. */
fun MaterialCardView.setCardBackgroundColorRes(context: Context, colorRes: Int) {
    setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
}
