package models

/**
 * The two images of one PIN key: as drawn normally and while pressed. Either may be null until its
 * image has loaded.
 */
data class BiometricStatusPair<A, B>(
    val normalDrawable: A,
    val pressedDrawable: B,
)
