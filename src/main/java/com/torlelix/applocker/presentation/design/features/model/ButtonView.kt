/*
 * Holds two optional strings, clicked and inited, both null by default.
 */
package com.torlelix.applocker.presentation.design.features.model

data class ButtonView(
    val clicked:String?=null,
    val inited:String?=null
)
