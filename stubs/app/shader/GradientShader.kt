// Stand-in for a library-internal four-corner gradient shader (not served under this name): a
// linear gradient from the top-left to the bottom-right colour of the bounds.
package app.shader

import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader

class GradientShader(bounds: RectF, points: IntArray) : LinearGradient(
    bounds.left, bounds.top, bounds.right, bounds.bottom, points[0], points[3], Shader.TileMode.CLAMP
)
