/*
 * Serializable pair of optional strings, both null unless given.
 */
package com.jallania.applockpro.features.themes.data.model

import java.io.Serializable

data class ButtonView(
    val clicked: String? = null,
    val inited: String? = null
) : Serializable
