/*
 * Uses SharedFlowSlots as a holder for an EGL screenshot: sharedFlow keeps the EglSurface and
 * slots keeps the EglCore, and writeScreenshot reads that surface back as a compressed bitmap.
 * Both slot factories throw UnsupportedOperationException, so slot allocation is not supported.
 */
package app.egl

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import flow.FlowSlot
import gl.core.EglCore
import gl.egl.EglConstants
import gl.egl.EglContext
import gl.egl.EglSurface
import gl.util.GlUtil
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class EglScreenshotSlots : SharedFlowSlots() {
    override fun createSlot(): FlowSlot = throw UnsupportedOperationException()

    override fun createSlotArray(): Array<FlowSlot?> = throw UnsupportedOperationException()

    /**
     * Reads the pixels of the current EGL draw surface and writes them to [stream] as a bitmap
     * compressed with [format]. Here [subscriptionCount] and [nextIndex] hold the surface width and
     * height; negative values are queried from EGL instead.
     */
    fun writeScreenshot(stream: ByteArrayOutputStream, format: Bitmap.CompressFormat) {
        val eglSurface = sharedFlow as EglSurface
        val eglCore = slots as EglCore
        // glReadPixels reads whichever context and draw surface are current, so the method
        // proceeds only when both match the stored ones and throws otherwise.
        if (eglCore.eglContext == EglContext(EGL14.eglGetCurrentContext()) &&
            eglSurface == EglSurface(EGL14.eglGetCurrentSurface(EglConstants.EGL_DRAW))
        ) {
            val contentWidth = subscriptionCount.takeIf { it >= 0 }
                ?: IntArray(1).also { EGL14.eglQuerySurface(eglCore.eglDisplay.handle, eglSurface.handle, EglConstants.EGL_WIDTH, it, 0) }[0]
            val contentHeight = nextIndex.takeIf { it >= 0 }
                ?: IntArray(1).also { EGL14.eglQuerySurface(eglCore.eglDisplay.handle, eglSurface.handle, EglConstants.EGL_HEIGHT, it, 0) }[0]
            // Each RGBA pixel takes four bytes, so a 1080 by 1920 surface needs 8,294,400 bytes.
            val buffer = ByteBuffer.allocateDirect(contentWidth * contentHeight * 4).apply { order(ByteOrder.LITTLE_ENDIAN) }
            GLES20.glReadPixels(0, 0, contentWidth, contentHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
            GlUtil.checkGlError("glReadPixels")
            // copyPixelsFromBuffer reads from the buffer's position, so rewinding makes it start
            // at the first pixel.
            buffer.rewind()
            Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888).run {
                copyPixelsFromBuffer(buffer)
                compress(format, /* quality = */ 90, stream)
                // The bitmap is recycled once compressed, because stream already holds the encoded
                // result.
                recycle()
            }
            return
        }
        throw RuntimeException("Expected EGL context/surface is not current")
    }
}
