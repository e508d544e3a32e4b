/*
 * Routes TextureView surface callbacks to one of five host types picked by kind: 0 is f_2, 1 is
 * u_2, 2 is ViewControllerVast, 3 is VideoPlayerHolder, and any other value is ProvidedView. Each
 * callback casts target to the type its kind implies, so a mismatched pair throws
 * ClassCastException on the first callback. When a texture becomes available, kinds 0 to 3 wrap it
 * in a new Surface and hand it to their host's player. When it is destroyed, those kinds detach,
 * release or report their Surface. Frame updates are ignored.
 */
package app.ads

import ad.bridge.CallbackAdapter
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.render.RenderException
import cameralog.CameraLogger
import com.smaato.sdk.ng.vpaid.u_2
import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast
import io.bidmachine.iab.vast.activity.f_2
import logging.Logger
import player.VideoPlayerCallback
import player.VideoPlayerHolder
import preview.ProvidedView

/**
 * Surface texture listener shared by several video views; [kind] tells which type [target] is.
 */
class TextureViewListener(val target: Any, val kind: Int) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        when (kind) {
            0 -> { val host = target as f_2; Logger.log(host.b, "onSurfaceTextureAvailable"); host.e = Surface(surfaceTexture); host.H = true; if (host.I) { host.I = false; host.I("onSurfaceTextureAvailable") } else if (host.C()) { host.o.setSurface(host.e); host.H() } }
            1 -> { val host = target as u_2; val surface = Surface(surfaceTexture); host.j.setSurface(surface); if (!host.t || host.G) host.f() }
            2 -> { val host = target as ViewControllerVast; if (!ViewControllerVast.k(host)) { ViewControllerVast.q(host)?.release(); ViewControllerVast.s(host, Surface(surfaceTexture)); if (ViewControllerVast.l(host).isVideoVisible()) ViewControllerVast.l(host).setVideoVisible(true) } }
            // The Surface is stored only if setSurface succeeds; otherwise it is released and the error is reported.
            3 -> { val surface = Surface(surfaceTexture); val player = target as VideoPlayerHolder; try { player.mediaPlayer?.setSurface(surface); player.surface = surface } catch (e: Throwable) { surface.release(); ((player.listener as? CallbackAdapter)?.delegate as? VideoPlayerCallback)?.notifyError(RenderException("Surface Attach Failed")) } }
            else -> (target as ProvidedView).dispatchSurfaceAvailable(width, height)
        }
    }

    /**
     * Kind 0 only logs the new size and ProvidedView forwards it, while kinds 1 to 3 ignore it.
     */
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        when (kind) {
            0 -> Logger.log((target as f_2).b, "onSurfaceTextureSizeChanged: %d/%d", width, height)
            1, 2, 3 -> Unit
            else -> (target as ProvidedView).dispatchSurfaceSizeChanged(width, height)
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        return when (kind) {
            0 -> {
                val host = target as f_2
                Logger.log(host.b, "onSurfaceTextureDestroyed")
                // The old Surface is held locally so it is released only after o has been detached
                // from it, and o is detached only when C() is true.
                val oldSurface = host.e
                host.e = null
                host.H = false
                if (host.C()) {
                    host.o.setSurface(null)
                    host.G()
                }
                oldSurface?.release()
                false
            }
            1 -> false
            2 -> {
                val host = target as ViewControllerVast
                if (!ViewControllerVast.k(host)) { ViewControllerVast.q(host)?.let { it.release(); ViewControllerVast.s(host, null) } }
                false
            }
            3 -> {
                val listener = (target as VideoPlayerHolder).listener
                if (listener != null) {
                    val callback = (listener as CallbackAdapter).delegate as VideoPlayerCallback
                    // If isActive() throws, the player counts as inactive, so no Surface Destroyed
                    // error is reported.
                    var active = false
                    try {
                        active = callback.isActive()
                    } catch (e: Exception) {
                    }
                    if (active) callback.notifyError(RenderException("Surface Destroyed"))
                }
                false
            }
            else -> {
                val view = target as ProvidedView
                // The size is cleared first; stopping the preview and unbinding the surface happen
                // only when camera is non-null.
                view.surfaceWidth = 0
                view.surfaceHeight = 0
                val camera = view.camera
                if (camera != null) {
                    CameraLogger.log(1, arrayOf<Any>("onSurfaceDestroyed"))
                    camera.stopPreview(false)
                    camera.unbindSurface(false)
                }
                // Only this branch returns true, which lets the TextureView release the
                // SurfaceTexture itself; the other branches return false and leave that to the
                // app.
                true
            }
        }
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        // No kind reacts to frame updates.
    }
}
