package app.lock

import Ol.m_2

/**
 * Every field is nullable, so a theme may leave any corner, the indicator or the colour unset.
 */
data class KnockTheme(
    val topLeft: m_2<*, *>?,
    val topRight: m_2<*, *>?,
    val bottomLeft: m_2<*, *>?,
    val bottomRight: m_2<*, *>?,
    val knockIndicator: List<*>?,
    val color: Int?,
)
