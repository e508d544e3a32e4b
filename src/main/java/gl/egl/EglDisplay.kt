/*
 * Wraps a nullable EGL display handle with equality by handle; the internal constructor limits
 * creation to this module.
 */
package gl.egl

import android.opengl.EGLDisplay

class EglDisplay internal constructor(val handle: EGLDisplay?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglDisplay) return false

        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        // Null handles hash to 0, keeping hashCode consistent with equals.
        return handle?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglDisplay(native=$handle)"
    }
}
