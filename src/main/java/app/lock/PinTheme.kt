/*
 * PIN lock theme with an indicator pair, a button list, optional colors and a type.
 */
package app.lock

data class PinTheme(
    val indicator: Pair<*, *>,
    val buttons: List<*>,
    val buttonBackgroundColor: Int?,
    val buttonTextColor: Int?,
    val type: String,
)
