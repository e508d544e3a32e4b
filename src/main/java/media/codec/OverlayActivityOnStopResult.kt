/*
 * Holds a boolean close flag and a nullable package name together.
 */
package media.codec

data class OverlayActivityOnStopResult(
    val isSafelyClosed: Boolean,
    val appPackage: String?
)
