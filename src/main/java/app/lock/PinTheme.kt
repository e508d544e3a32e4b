package app.lock

import Ol.m_2

/**
 * Indicator, buttons and type are required; only the two colours may be null.
 */
data class PinTheme(
    val indicator: m_2<*, *>,
    val buttons: List<*>,
    val buttonBackgroundColor: Int?,
    val buttonTextColor: Int?,
    val type: String,
)
