/*
 * Sealed set of three theme background kinds: a colour id, a gradient id, or an image uri. Each
 * kind returns a fixed type string from name().
 */
package com.jallania.applockpro.features.themes.data.model

import android.net.Uri

sealed class BackgroundState {

    abstract fun name(): String

    data class Color(val id: Int = 0) : BackgroundState() {
        override fun name(): String = "BACKGROUND_TYPE_COLOR"
    }

    data class Gradient(val id: Int = 0) : BackgroundState() {
        override fun name(): String = "BACKGROUND_TYPE_GRADIENT"
    }

    /**
     * Only this kind holds a var, so its uri can be replaced after creation.
     */
    data class Image(var uri: Uri? = null) : BackgroundState() {
        override fun name(): String = "BACKGROUND_TYPE_IMAGE"
    }

}
