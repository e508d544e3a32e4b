/*
 * Describes which kind of fill a theme background uses, and each variant reports its matching
 * BackgroundType as a string through name().
 */
package com.torlelix.applocker.presentation.design.features.ui.model

import android.net.Uri
import com.torlelix.applocker.data.local.BackgroundType

sealed class BackgroundState {
    abstract fun name(): String
    /**
     * Unlike the other variants, uri is a nullable var and can be changed in place; it defaults to
     * null.
     */
    data class Image(var uri: Uri? = null) : BackgroundState() {
        override fun name() = BackgroundType.BACKGROUND_TYPE_IMAGE.toString()
    }

    /**
     * id defaults to 0 when no value is given.
     */
    data class Gradient(val id: Int = 0) : BackgroundState() {
        override fun name() = BackgroundType.BACKGROUND_TYPE_GRADIENT.toString()
    }

    data class Color(val id: Int = 0) : BackgroundState() {
        override fun name() = BackgroundType.BACKGROUND_TYPE_COLOR.toString()
    }
}
