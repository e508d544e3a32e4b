package app.image

/**
 * Screen rectangle of one PIN key, in view pixels, as laid out by PinLockView.
 */
data class PinBounds(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
