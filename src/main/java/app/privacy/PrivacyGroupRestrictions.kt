/*
 * Holds one PrivacyRestriction per data group and runs the caller's callback that matches a
 * group's restriction. apply and applyRunnables act only on sensitiveId, while the inline helpers
 * act on deviceFingerprint or preciseLocation.
 */
package app.privacy

data class PrivacyGroupRestrictions(
    val sensitiveId: PrivacyRestriction,
    val network: PrivacyRestriction,
    val preciseLocation: PrivacyRestriction,
    val deviceFingerprint: PrivacyRestriction,
    val demographics: PrivacyRestriction,
) {
    /**
     * This constructor fixes sensitiveId and demographics to SUPPRESS, so calling apply on an
     * instance built here always runs onSuppress.
     */
    constructor(
        network: PrivacyRestriction = PrivacyRestriction.SUPPRESS,
        preciseLocation: PrivacyRestriction = PrivacyRestriction.SUPPRESS,
        deviceFingerprint: PrivacyRestriction = PrivacyRestriction.SUPPRESS,
    ) : this(
        sensitiveId = PrivacyRestriction.SUPPRESS,
        demographics = PrivacyRestriction.SUPPRESS,
        network = network,
        preciseLocation = preciseLocation,
        deviceFingerprint = deviceFingerprint,
    )

    fun apply(
        onPass: () -> Unit,
        onMask: () -> Unit,
        onSuppress: () -> Unit,
    ) {
        when (sensitiveId) {
            PrivacyRestriction.PASS -> onPass()
            PrivacyRestriction.MASK -> onMask()
            PrivacyRestriction.SUPPRESS -> onSuppress()
            else -> {}
        }
    }

    /**
     * Wraps each Runnable in a RunnableAction tagged 0, 1 or 2 and delegates to apply.
     */
    fun applyRunnables(onPass: Runnable, onMask: Runnable, onSuppress: Runnable) {
        apply(onPass = RunnableAction(onPass, 0), onMask = RunnableAction(onMask, 1), onSuppress = RunnableAction(onSuppress, 2))
    }

    /**
     * SUPPRESS and any other value run neither callback. Because the function is inline, the
     * lambdas may return from the enclosing caller.
     */
    inline fun applyDeviceFingerprint(onPass: () -> Unit, onMask: () -> Unit) {
        when (deviceFingerprint) {
            PrivacyRestriction.PASS -> onPass()
            PrivacyRestriction.MASK -> onMask()
            else -> {}
        }
    }

    inline fun applyPreciseLocation(onPass: () -> Unit, onMask: () -> Unit) {
        when (preciseLocation) {
            PrivacyRestriction.PASS -> onPass()
            PrivacyRestriction.MASK -> onMask()
            else -> {}
        }
    }
}
