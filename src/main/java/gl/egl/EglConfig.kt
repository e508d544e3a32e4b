/*
 * Wraps a non-null EGL config handle with value equality: two wrappers are equal, and hash alike,
 * exactly when their handles are equal.
 */
package gl.egl

import android.opengl.EGLConfig

class EglConfig(val handle: EGLConfig) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglConfig) return false

        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }

    override fun toString(): String {
        return "EglConfig(native=$handle)"
    }
}
