/*
 * Serves two roles picked by kind. The first reads raw resources as AssetFileDescriptor objects,
 * opening them by id in b and closing them in d. The second, u, hands out an M5.s_2 built from the
 * stored context. getScreenMetrics reports the display size in pixels and in density-independent
 * units.
 */
package app.core

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.IOException

class ResourceProvider : M5.t_2, M5.g_2 {
    val kind: Int
    val context: Context

    constructor(context: Context, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }

    /**
     * Kind 5 keeps the given context; every other kind stores the application context instead.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (this.kind) {
            5 -> this.context = context
            7 -> this.context = context.applicationContext
            else -> this.context = context.applicationContext
        }
    }

    override fun a(): Class<*> = AssetFileDescriptor::class.java

    override fun b(id: Int, theme: Resources.Theme?, resources: Resources): Any? {
        return resources.openRawResourceFd(id)
    }

    /**
     * From API 30 the size comes from the current window bounds with density taken from resources;
     * earlier versions use the display's real metrics. Dividing by density gives dp, so a 1080 px
     * width at density 2.625 becomes about 411.4.
     */
    fun getScreenMetrics(): com.moloco.sdk.common_adapter_internal.a_2 {
        // Without a WindowManager every field is zero.
        val windowManager = context.getSystemService(WindowManager::class.java) ?: return com.moloco.sdk.common_adapter_internal.a_2(0f, 0f, 0f, 0, 0, 0)
        val displayMetrics = if (Build.VERSION.SDK_INT >= 30) {
            val metrics = DisplayMetrics()
            metrics.density = context.resources.displayMetrics.density
            metrics.densityDpi = context.resources.displayMetrics.densityDpi
            metrics.widthPixels = windowManager.currentWindowMetrics.bounds.width()
            metrics.heightPixels = windowManager.currentWindowMetrics.bounds.height()
            metrics
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(metrics)
            metrics
        }
        val widthPx = displayMetrics.widthPixels
        val heightPx = displayMetrics.heightPixels
        val density = displayMetrics.density
        val densityDpi = displayMetrics.densityDpi

        val screenMetrics = com.moloco.sdk.common_adapter_internal.a_2(
            widthPx / density,
            heightPx / density,
            density,
            widthPx,
            heightPx,
            densityDpi
        )

        return screenMetrics
    }

    @Throws(IOException::class)
    override fun d(resource: Any?) {
        (resource as AssetFileDescriptor).close()
    }

    /**
     * Kind 1 builds M5.b_2 around this provider; any other kind gets M5.o_2 with 1.
     */
    override fun u(request: M5.y_2): M5.s_2 = when (kind) {
        1 -> M5.b_2(context, this)
        else -> M5.o_2(context, 1)
    }
}
