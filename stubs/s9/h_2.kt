// Stand-in for the state of media3's SphericalGLSurfaceView (private in the library): h its surface
// texture, i its surface, b the video-surface listeners told of a new surface.
package s9

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class h_2 {
    @JvmField var h: SurfaceTexture? = null
    @JvmField var i: Surface? = null
    @JvmField val b = CopyOnWriteArrayList<Any?>()
}
