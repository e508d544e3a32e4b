/*
 * Reports density and font scale read from b, which starts with unspecified size, Ltr direction
 * and density 1. Calling a wraps a block in a new f_2 and keeps it in c.
 */
package u0

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class d_2 : Density {
    @JvmField
    var c: f_2? = null

    @JvmField
    var b: BuildDrawCacheParams = object : BuildDrawCacheParams {
        override val size = Size.Unspecified
        override val layoutDirection = LayoutDirection.Ltr
        override val density = Density(1f, 1f)
    }

    /** Wraps [block] in a new [f_2], remembers it in [c] and returns it. */
    fun a(block: Function1<*, *>): f_2 {
        return f_2().also {
            // The cast requires block to be a Lambda; any other Function1 throws
            // ClassCastException here.
            it.a = block as Lambda<*>
            c = it
        }
    }

    override val density: Float
        get() = b.density.density

    override val fontScale: Float
        get() = b.density.fontScale
}
