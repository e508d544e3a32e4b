// Stand-in for the private members of media3's SphericalGLSurfaceView that its posted surface
// release (DispatchRunnable id 12) uses; the program never builds one.
package app.video

import android.graphics.SurfaceTexture
import android.view.Surface

abstract class VideoSurfaceView {
    abstract var surface: Surface?
    abstract var surfaceTexture: SurfaceTexture?
    abstract val surfaceListeners: Iterable<SurfaceListener>

    interface SurfaceListener {
        val player: Player
    }

    interface Player {
        fun setOutputSurface(surface: Surface?)
    }
}
