package app.extensions

import android.view.View

/** Marks the view as the picked option (its selected state). */
fun View.click() {
    isSelected = true
}

/** Clears the picked-option mark set by [click]. */
fun View.unClick() {
    isSelected = false
}
