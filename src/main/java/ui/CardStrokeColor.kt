package ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView

/** Sets the card's stroke to the colour resource [colorRes], resolved with [context]. */
fun MaterialCardView.setCardStrokeColorRes(context: Context, colorRes: Int) {
    strokeColor = ContextCompat.getColor(context, colorRes)
}
