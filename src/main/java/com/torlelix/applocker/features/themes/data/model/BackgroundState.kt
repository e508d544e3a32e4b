/*
 * Models the three kinds of theme background as a sealed hierarchy, with one variant for an image,
 * a color or a gradient. Each variant's name() returns the name of its matching BackgroundType
 * constant.
 */
package com.torlelix.applocker.features.themes.data.model

import android.net.Uri

import enums.BackgroundType

sealed class BackgroundState {
    /**
     * The uri can be null, and it can be reassigned after the state is built.
     */
    data class Image(var uri: Uri? = null) : BackgroundState() {
        override fun name(): String = BackgroundType.BACKGROUND_TYPE_IMAGE.name
    }

    data class Color(val id: Int = 0) : BackgroundState() {
        override fun name(): String = BackgroundType.BACKGROUND_TYPE_COLOR.name
    }
    data class Gradient(val id: Int = 0) : BackgroundState() {
        override fun name(): String = BackgroundType.BACKGROUND_TYPE_GRADIENT.name
    }

    abstract fun name(): String
}
