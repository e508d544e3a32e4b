/*
 * Collects separate device helpers: packing a drag position into a Long, reflection checks, a
 * lazily created single-thread executor, capturing a view's visible area into a Bitmap, and
 * Compose graphics-layer wrappers. captureView reports through the callback's onFailure on every
 * early exit. Once PixelCopy accepts the request, the outcome goes through PixelCopyListener on
 * the given handler.
 */
package app.util3

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.view.DragEvent
import android.view.PixelCopy
import android.view.View
import dragdrop.DragEventHolder
import graphics.ClipShape
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import pixelcopy.CopyCallback
import pixelcopy.PixelCopyListener
import threads.PriorityThreadFactory
import views.findActivity
import views.findRootView
import views.visibleRect
import androidx.compose.ui.Modifier as ComposeModifier

object DeviceUtils {

    // Packs the drag position as two raw float bit patterns: x in the high half, y in the low half
    fun packDragPosition(holder: DragEventHolder): Long {
        val event = holder.event as DragEvent
        val x: Float = event.x
        val y: Float = event.y
        // Masking y to its low 32 bits stops its sign from filling the high half. Unpacking uses
        // Float.fromBits((packed ushr 32).toInt()) for x and Float.fromBits(packed.toInt()) for y.
        return x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L)
    }


    fun hasReturnType(method: Method, clazz: Class<*>): Boolean {
        return method.returnType == clazz
    }

    /**
     * Returns false only for NoSuchMethodException or ClassNotFoundException. Any other exception
     * propagates to the caller.
     */
    fun invokeBooleanSafely(block: () -> Boolean): Boolean {
        return try {
            block()
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun isPublicConstructor(constructor: Constructor<*>): Boolean = Modifier.isPublic(
        constructor.modifiers
    )
    fun isPublicMethod(method: Method): Boolean = Modifier.isPublic(method.modifiers)


    @JvmField
    var executor: ThreadPoolExecutor? = null
    /**
     * The first call creates the executor and stores it. If executor is set back to null, the next
     * call builds a new one.
     */
    fun getExecutor(): ThreadPoolExecutor = executor ?: createExecutor().also {
        executor = it
    }

    /**
     * With one thread and an unbounded queue, tasks run one at a time in submission order. Core
     * timeout lets the idle thread stop after 10 seconds.
     */
    private fun createExecutor(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            1,
            1,
            10L,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            PriorityThreadFactory(2)
        ).apply { allowCoreThreadTimeOut(true) }
    }

    fun captureView(
        view: View,
        handler: Handler,
        config: Bitmap.Config,
        callback: CopyCallback
    ) {
        // PixelCopy's window request exists only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback.onFailure()
            return
        }

        val rootView = view.findRootView()
        val context = rootView?.context
        val activity = when (context) {
            is Activity -> context
            is ContextWrapper -> context.findActivity(0)
            else -> null
        }
        val window = activity?.window
        if (window == null) {
            callback.onFailure()
            return
        }

        val bitmap: Bitmap

        // The bitmap matches the visible rectangle. A zero width or height makes createBitmap
        // throw, which is reported as a failure.
        val rect = view.visibleRect()

        bitmap = try {
            Bitmap.createBitmap(rect.width(), rect.height(), config)
        } catch (e: Throwable) {
            callback.onFailure()
            return
        }
        val listener = PixelCopyListener(callback, bitmap)
        // If the request throws, onFailure is called, so the callback hears once on each path.
        try {
            PixelCopy.request(
                window,
                rect,
                bitmap,
                listener,
                handler
            )
        } catch (e: Throwable) {
            callback.onFailure()
            return
        }
    }

    // Graphics layer clipped to the given shape
    fun applyGraphicsLayer(modifier: ComposeModifier, shape: ClipShape): ComposeModifier {
        return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.0f, shape, true, 518143)
    }

    // Graphics layer clipped to the default shape
    fun applyDefaultGraphicsLayer(modifier: ComposeModifier): ComposeModifier {
        return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.0f, null, true, 520191)
    }


    const val defaultFlags = 0
}
