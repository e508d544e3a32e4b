/*
 * Serializable theme entry whose `from` defaults to REMOTE; `selected`, declared in the body,
 * stays outside equals and copy.
 */
package com.jallania.applockpro.features.themes.data.model

import java.io.Serializable

data class ThemeModel(
    val type: String,
    val theme: Theme,
    var from: String = "REMOTE",
    val isEarned: Boolean = false
) : Serializable {
    var selected = false
}
