package tr.com.sytavex.common.premium

/**
 * The premium settings the user had last: for each, whether it was on and its chosen value (the
 * fake icon and alert sound by name, the unlock animation by number). They are turned back on
 * when premium returns.
 */
data class LastSettings(
    val fakeAppIcon: Pair<Boolean, Any?>,
    val unlockAnimation: Pair<Boolean, Any?>,
    val alertInCorrect: Pair<Boolean, Any?>,
)
