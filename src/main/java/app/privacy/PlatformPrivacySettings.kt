/*
 * Holds platform TCF, CCPA and GPP consent values. derivedValue is built lazily on first read, and
 * as a body property it is left out of equals and copy.
 */
package app.privacy

import app.lambda.DispatchLambda

internal data class PlatformPrivacySettings(
    val tcfV1: String?,
    val tcfV1Subject: Boolean?,
    val tcfV2: String?,
    val tcfV2Subject: Boolean?,
    val ccpa: String?,
    val gppString: String?,
    val gppIds: List<Int>?,
) {
    val derivedValue by lazy(DispatchLambda(this, 8))
}
