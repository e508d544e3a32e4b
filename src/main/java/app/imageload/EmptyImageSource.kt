package app.imageload

import androidx.annotation.DrawableRes

/**
 * A bundled placeholder icon, used while no theme images are set.
 */
internal data class EmptyImageSource(
    @DrawableRes val resId: Int,
) : ImageSource()
