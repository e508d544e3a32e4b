/*
 * Wraps a nullable EGL context handle so that two wrappers are equal whenever their handles are
 * equal.
 */
package gl.egl

import android.opengl.EGLContext

class EglContext(val handle: EGLContext?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContext) return false

        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null handle hashes to 0, so all null-handle wrappers share one hash, matching
        // equality.
        return handle?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglContext(native=$handle)"
    }
}
