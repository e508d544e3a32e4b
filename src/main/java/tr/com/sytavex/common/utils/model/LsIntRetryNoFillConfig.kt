/*
 * Holds a list of second values that defaults to 30, 60 and 120.
 */
package tr.com.sytavex.common.utils.model

data class LsIntRetryNoFillConfig(
    val seconds: List<Int> = DEFAULT_SECONDS,
) {
    companion object {
        val DEFAULT_SECONDS: List<Int> = listOf(30, 60, 120)
    }
}
