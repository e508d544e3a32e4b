/*
 * Wraps a single BackgroundType so it travels as one object.
 */
package com.torlelix.applocker.data.local

data class Background(
    val background : BackgroundType
)
