/*
 * Pairs a Theme with a type string and a source tag, default REMOTE.
 */
package com.torlelix.applocker.presentation.design.features.model

import java.io.Serializable

data class ThemeModel(
    val type: String,
    val theme: Theme,
    var from: String = "REMOTE"
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore selection state.
     */
    var selected: Boolean = false
}
