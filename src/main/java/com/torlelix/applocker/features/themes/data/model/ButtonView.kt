/*
 * Holds two optional strings, clicked and inited, each null unless supplied.
 */
package com.torlelix.applocker.features.themes.data.model

data class ButtonView(val clicked:String? = null,val inited:String? = null)
