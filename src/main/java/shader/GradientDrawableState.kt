/*
 * Holds the shareable state of a gradient drawable as a Drawable.ConstantState: colors, stroke,
 * corners, shape, gradient geometry, padding and tint. The primary constructor wraps raw ARGB ints
 * as single-color ColorStateLists and derives the opacity flags. The copy constructor duplicates
 * another state and clones its arrays and padding, so either copy's arrays and padding can change
 * without affecting the other. newDrawable hands this same state to a GradientStateDrawable, and
 * getChangingConfigurations merges the masks of the color lists. The opaque and hasSolidColor
 * flags only change when computeOpacity runs, so it must be called again after colors or radii
 * change.
 */
package shader

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

internal class GradientDrawableState(
    val orientation: Int, colors: IntArray?
) : Drawable.ConstantState() {
    var gradientColors: Array<ColorStateList?>?
    var solidColor: ColorStateList?
    private var changingConfigurations = 0
    var extraChangingConfigurations = 0
    var strokeColor: ColorStateList? = null
    var cornerRadii: FloatArray? = null
    var innerRadius = -1
    var thickness = 0f
    var strokeDashWidth = 0f
    var radius = 0f
    var radiusArray: FloatArray? = null
    var padding: Rect? = null
    var shape = -1
    var gradientType = -1
    var angle = 0
    var strokeDashGap = 3.0f
    var dashGapScale = 9.0f
    var startColorIndex = -1
    var endColorIndex = -1
    var hasOpaqueOverBounds = false
    var centerX = 0.5f
    var centerY = 0.5f
    var gradientRadius = 0.5f
    var opaque = false
    var hasSolidColor = false
    var tintList: ColorStateList? = null
    /**
     * BlendMode only exists from API 29 (Q), so older devices get a null tint mode.
     */
    var tintMode =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendMode.SRC_IN else null

    init {
        // Each ARGB int becomes a ColorStateList whose only color is that int; a null array stays
        // null.
        gradientColors = colors?.map<ColorStateList?> { ColorStateList.valueOf(it) }?.toTypedArray()
        solidColor = null
        computeOpacity()
    }

    fun computeOpacity() {
        opaque = false
        hasSolidColor = false
        if (gradientColors == null && solidColor == null) {
            return
        }
        // Any translucent gradient color makes the state non-opaque
        if (gradientColors != null) {
            for (color in gradientColors!!) {
                // The mask keeps only the alpha byte: 0x80FF0000 becomes 0x80000000, which differs
                // from the mask, so the method returns with opaque and hasSolidColor both false.
                if (color != null && color!!.defaultColor and -0x1000000 != -0x1000000) {
                    return
                }
            }
        }
        hasSolidColor = true
        // Rounded corners leave transparent areas, so any positive radius or any per-corner array
        // rules out opacity; radius 4f gives opaque false.
        opaque = radius <= 0 && radiusArray == null
    }

    override fun getChangingConfigurations(): Int {
        return (changingConfigurations or (strokeColor?.changingConfigurations
            ?: 0) or (solidColor?.changingConfigurations ?: 0) or (tintList?.changingConfigurations
            ?: 0))
    }

    override fun newDrawable(): Drawable {
        return GradientStateDrawable(this)
    }

    /**
     * Null colors make init see no colors, but every field, including both opacity flags, is
     * overwritten below.
     */
    constructor(orig: GradientDrawableState) : this(orig.orientation, null) {
        changingConfigurations = orig.changingConfigurations
        extraChangingConfigurations = orig.extraChangingConfigurations
        // Color lists are shared by reference rather than copied.
        solidColor = orig.solidColor
        strokeColor = orig.strokeColor
        // This clone is shallow: the array is new, but its ColorStateList entries are shared with
        // the original.
        gradientColors = orig.gradientColors?.clone()
        cornerRadii = orig.cornerRadii?.clone()
        innerRadius = orig.innerRadius
        thickness = orig.thickness
        strokeDashWidth = orig.strokeDashWidth
        radius = orig.radius
        radiusArray = orig.radiusArray?.clone()
        padding = orig.padding?.let { Rect(it) }
        shape = orig.shape
        gradientType = orig.gradientType
        strokeDashGap = orig.strokeDashGap
        dashGapScale = orig.dashGapScale
        startColorIndex = orig.startColorIndex
        endColorIndex = orig.endColorIndex
        hasOpaqueOverBounds = orig.hasOpaqueOverBounds
        centerX = orig.centerX
        centerY = orig.centerY
        gradientRadius = orig.gradientRadius
        angle = orig.angle
        opaque = orig.opaque
        hasSolidColor = orig.hasSolidColor
        tintList = orig.tintList
        tintMode = orig.tintMode
    }
}
