// Stand-in for a library-internal interface (not served under this name): makes the shader to
// paint with, with or without alpha.
package app.shader

import android.graphics.Shader

interface ShaderFactory {
    fun createShader(isAlpha: Boolean): Shader?
}
