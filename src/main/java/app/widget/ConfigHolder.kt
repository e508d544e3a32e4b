/*
 * Holds state for a number of unrelated helpers, with `type` recording which constructor built the
 * instance. Each constructor puts its own objects into `primary`, `secondary` and `flag`, and each
 * method casts those fields back to the types its own constructor stored. A method called on an
 * instance built for another role therefore fails with a `ClassCastException`. The roles include
 * input selection lookup, receiver registration, network monitoring, date formatting, text
 * selection, corner-gradient shaders, request tracking and item-update callbacks. The companion
 * object adds a lazily created shared network-monitor instance and helpers that turn a locale into
 * a label and back.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Shader
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import app.callbacks.ReceiverCallback
import app.color.ColorMath
import app.edges.EdgeKind
import app.edges.EdgeValues
import app.event.InputEvent
import app.handler.InputHandler
import app.input.InputEventEntry
import app.input.EntryIds
import app.items.Item
import app.items.ItemsCallback
import app.listener.ItemsListener
import app.loader.ItemLoader
import app.locale.LocaleHolder
import app.network.NetworkStatus
import app.receiver.ReceiverListener
import app.receiver.ComponentReceiver
import com.bumptech.glide.request.Request
import app.selection.CrossStatus
import app.selection.SelectionOwner
import shader.BitmapTileShader
import app.shader.GradientShader
import app.shader.ShaderFactory
import appsettings.SpeechInitListener
import app.store.ValueStore
import app.supply.ContextSupplier
import app.textinfo.SelectableInfo
import com.bumptech.glide.util.GlideSuppliers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.T_2
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.WeakHashMap

class ConfigHolder : ShaderFactory, ItemsCallback {

    /**
     * Most constructors set `type` themselves. The general constructor and the `Int` constructors
     * take it from the caller, and `toString` and `unregisterReceiver2` branch on it.
     */
    @JvmField
    val type: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Stores the given values as they are, with nothing checked; the caller must pass objects that
     * match what the methods for `type` will cast them to.
     */
    constructor(secondary: Any?, flag: Boolean, primary: Any?, type: Int) {
        this.type = type
        this.secondary = secondary
        this.flag = flag
        this.primary = primary
    }

    /**
     * Type 3: `isSelectedAt` reads the event's entries from `secondary`.
     */
    constructor(handler: InputHandler, event: InputEvent) {
        type = 3
        primary = handler
        secondary = event
    }

    /**
     * Keeps the application context rather than the one passed in, so the registered receiver is
     * tied to the process and not to a short-lived component. `flag` starts false, so
     * `unregisterReceiver2` does nothing until registration code sets it.
     */
    constructor(context: Context, handler: Handler, listener: ReceiverListener) {
        type = 4
        primary = context.applicationContext
        secondary = ComponentReceiver(this, handler, listener, 0)
    }

    /**
     * Same layout as the type 4 constructor; the receiver gets tag 1 instead of 0.
     */
    constructor(context: Context, handler: Handler, callback: ReceiverCallback) {
        type = 13
        primary = context.applicationContext
        secondary = ComponentReceiver(this, handler, callback, 1)
    }

    /**
     * Type 6 only stores the context, which `initTextToSpeech` later needs as `primary`. Every
     * other value builds a network monitor whose `secondary` set starts empty. The connectivity
     * manager supplier is memoized, so the service lookup happens at most once.
     */
    constructor(mContext1: Context, i: Int) {
        type = i
        when (i) {
            6 -> primary = mContext1
            else -> {
                secondary = HashSet<Any>()
                val supplier = ContextSupplier(mContext1, 0.toByte())
                val connectivityManager = GlideSuppliers.memorize(supplier)
                val listener = ConnectivityListener(this)
                primary = NetworkStatus(connectivityManager, listener)
            }
        }
    }

    constructor(isStartHandle: Boolean, owner: SelectionOwner, info: SelectableInfo) {
        type = 7
        flag = isStartHandle
        primary = owner
        secondary = info
    }

    /**
     * The pattern is chosen once with the locale current at construction, e.g. "March 5, 14:30"
     * for 24-hour time and "March 5, 2:30 PM" otherwise. A later locale change does not affect it.
     */
    constructor(locale: LocaleHolder, is24Hour: Boolean) {
        type = 2
        primary = locale
        flag = is24Hour
        secondary = SimpleDateFormat(
            if (is24Hour) "MMMM d, H:mm" else "MMMM d, h:mm a",
            locale.currentLocale()
        )
    }

    constructor(context: Context, eventDevice: Boolean, viewVisibilityTracker: T_2) {
        type = 10
        primary = context
        flag = eventDevice
        secondary = viewVisibilityTracker
    }

    /**
     * Its meaning depends on `type`: 24-hour mode, start handle, receiver or network callback
     * registered, gradient allowed, or paused.
     */
    @JvmField
    var flag = false

    /**
     * Type 5: `points` must hold four colors, top-left, top-right, bottom-left and bottom-right,
     * since the top row blends 0→1 and the bottom row blends 2→3. If creating or filling the
     * bitmap throws, for example for a zero-width bounds, a 1×1 bitmap is used instead.
     */
    constructor(bounds: RectF, points: IntArray) {
        type = 5
        val config = Bitmap.Config.ARGB_8888

        flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        val bitmap = runCatching {
            val width = bounds.width().toInt()
            val height = bounds.height().toInt()
            Bitmap.createBitmap(width, height, config).apply {
                val hasAlpha = hasAlpha()
                val columns = bounds.width().toInt()
                val rows = bounds.height().toInt()
                val pixels = IntArray(columns * rows)
                // Bilinear blend of the four corner colors over the bitmap
                for (row in 0 until rows) {
                    // With one row the divisor would be zero, so the fraction is pinned to 0.
                    // Across 3 columns the fractions are 0, 0.5 and 1, so the middle pixel is an
                    // even mix of its two corners.
                    val rowFraction = if (rows == 1) 0.0f else row.toFloat() / (rows - 1)
                    for (column in 0 until columns) {
                        val columnFraction = if (columns == 1) 0.0f else column.toFloat() / (columns - 1)
                        pixels[row * columns + column] = ColorMath.blend(
                            hasAlpha,
                            ColorMath.blend(hasAlpha, points[0], columnFraction, points[1]),
                            rowFraction,
                            ColorMath.blend(hasAlpha, points[2], columnFraction, points[3]),
                        )
                    }
                }
                // The stride is `width`, which equals `columns` because both come from the same
                // bounds, so the rows line up.
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        }.getOrNull() ?: Bitmap.createBitmap(1, 1, config)

        // CLAMP repeats the edge pixels past the bitmap's bounds.
        primary = BitmapTileShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        secondary = when {
            // The API check repeats the one that set `flag`, so the gradient only exists on API 33
            // and above.
            flag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> GradientShader(bounds, points)
            else -> null
        }
    }

    constructor(i: Int) {
        type = i
        when (i) {
            // Type 9 leaves all three fields at their defaults.
            9 -> {}
            12 -> {
                primary = ValueStore(7)
                secondary = EdgeValues(EdgeKind.DEFAULT, 0, 0, 0, 0)
                flag = true
            }
            else -> {
                // Type 8 request tracking: `primary` holds requests weakly and `secondary` holds
                // them strongly. `toString` reports the weak set's size as `numRequests`.
                primary = Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
                secondary = HashSet<Request>()
            }
        }
    }

    /**
     * Scans the entries in order and returns the `selected` value of the first one whose id
     * matches; it returns false when none match.
     */
    fun isSelectedAt(index: Long): Boolean {
        for (part in (secondary as InputEvent).entries as ArrayList<*>) {
            part as InputEventEntry
            if (EntryIds.sameId(part.id, index)) {
                return part.selected
            }
        }
        return false
    }

    /**
     * Null counts as handled. `remove` sits on the left of `||`, so it runs even when the request
     * was already found in `primary`, and both sets are always purged. `clear` runs only for
     * requests that were tracked.
     */
    fun removeCallback(request: Request?): Boolean {
        if (request == null) {
            return true
        }
        var isOwned = (primary as MutableSet<*>).remove(request)
        isOwned = (secondary as MutableSet<*>).remove(request) || isOwned
        if (isOwned) {
            request.clear()
        }
        return isOwned
    }

    override fun onItemsUpdated(newItems: ArrayList<*>, isTrueResLoad: Boolean) {
        val item = secondary as ItemLoader
        item.trueResLoad = isTrueResLoad
        val size = newItems.size
        val itemInit = item.source
        val fastScroll = (secondary as ItemLoader).threshold
        // This is computed before any counters change, from the values as they were when the
        // update arrived.
        val isAtBottom = flag || item.currentCount > fastScroll
        if (isTrueResLoad) {
            // The pending counter is read and then reset; whether it was positive is passed on as
            // `wasLoadingOldItems`.
            val wasLoadingOldItems = (secondary as ItemLoader).pendingCount.get() > 0
            (secondary as ItemLoader).pendingCount.set(0)

            val loader = secondary as ItemLoader
            if (!newItems.isEmpty()) {
                synchronized(loader.loadedKeys) {
                    var index = 0
                    while (index < newItems.size) {
                        val entry = newItems[index] as Item
                        loader.loadedKeys.add(entry.key())
                        index++
                    }
                }
                val dispatcher = loader.dispatcher
                // A message with code 1003 is queued only if one for this loader is not already
                // waiting, so several updates within the delay result in one message.
                if (!dispatcher.handler.hasMessages(1003, loader)) {
                    dispatcher.handler.sendMessageDelayed(
                        dispatcher.handler.obtainMessage(1003, loader),
                        dispatcher.config.delayMillis()
                    )
                }
            }
            val target = secondary as ItemLoader
            target.dispatcher.dispatchUpdate(target, isAtBottom, true, wasLoadingOldItems)
        } else {
            (secondary as ItemLoader).pendingCount.getAndAdd(1)

            val loader = secondary as ItemLoader
            if (!newItems.isEmpty()) {
                synchronized(loader.pendingKeys) {
                    var index = 0
                    while (index < newItems.size) {
                        val entry = newItems[index] as Item
                        loader.pendingKeys.add(entry.key())
                        index++
                    }
                }
                val dispatcher = loader.dispatcher
                // Same coalescing as the true-load branch, but with code 1004 and the pending key
                // set.
                if (!dispatcher.handler.hasMessages(1004, loader)) {
                    dispatcher.handler.sendMessageDelayed(
                        dispatcher.handler.obtainMessage(1004, loader),
                        dispatcher.config.delayMillis()
                    )
                }
            }
            val target = secondary as ItemLoader
            target.dispatcher.dispatchUpdate(target, isAtBottom, false, false)
        }

        (primary as ItemsListener?)?.onItemsUpdated(newItems, isTrueResLoad)

        if (isTrueResLoad) {
            (secondary as ItemLoader).tracker?.track(2, size)
        }
    }

    /**
     * For example, start 3 and end 7 give NOT_CROSSED, start 7 and end 3 give CROSSED, and equal
     * offsets give COLLAPSED.
     */
    fun getCrossState(): CrossStatus {
        return with(secondary as SelectableInfo) {
            when {
                startOffset < endOffset -> CrossStatus.NOT_CROSSED
                startOffset > endOffset -> CrossStatus.CROSSED
                else -> CrossStatus.COLLAPSED
            }
        }
    }

    /**
     * Returns the gradient only when it was allowed and exists and `isAlpha` is true; in every
     * other case it returns the bitmap shader.
     */
    override fun createShader(isAlpha: Boolean): Shader? {
        if (flag) {
            val shader = secondary as GradientShader?
            if (shader != null && isAlpha) {
                return shader
            }
        }
        return primary as BitmapTileShader
    }

    /**
     * Runs only while unregistered and only once the observer set is non-empty. `isConnected` is
     * seeded from the active network before registering, so it is correct before the first
     * callback. If registration throws, `flag` stays false and a later call tries again.
     */
    fun registerNetworkCallback() {
        if (!flag) {
            if ((secondary as HashSet<*>).isEmpty()) {
                return
            }

            val status = primary as NetworkStatus
            val connectivityManager = status.connectivityManager.get() as ConnectivityManager
            status.isConnected = connectivityManager.activeNetwork != null
            flag = try {
                (status.connectivityManager.get() as ConnectivityManager)
                    .registerDefaultNetworkCallback(status.networkCallback)

                true
            } catch (e: RuntimeException) {
                Log.isLoggable("ConnectivityMonitor", Log.WARN)
                false
            }
        }
    }

    /**
     * `primary` must be a `Context`, as the type 6 constructor stores it. The listener receives
     * this holder and the string once the engine finishes initializing.
     */
    fun initTextToSpeech(string: String) {
        try {
            val listener = SpeechInitListener(this, string)
            secondary = TextToSpeech(primary as Context, listener)
        } catch (e: Exception) {
        }
    }

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: ConfigHolder? = null

        /**
         * Double-checked locking on the volatile field creates a single shared instance. It is
         * built with type 0, so it takes the network-monitor branch.
         */
        @JvmStatic
        fun getInstance(context: Context): ConfigHolder =
            INSTANCE ?: synchronized(ConfigHolder::class.java) {
                INSTANCE ?: ConfigHolder(context.applicationContext, 0).also { INSTANCE = it }
            }

        @JvmStatic
        fun getDefaultLocaleName(): String {
            // For example, "English (United States) (en_US)".
            return String.format(
                "%s (%s)", Locale.getDefault().displayName, Locale.getDefault().toString()
            )
        }

        @JvmStatic
        fun parseLocale(localeStr: String): Locale {
            // `lastIndexOf` finds the trailing group, so parentheses inside the display name are
            // skipped. A missing closing parenthesis takes everything to the end of the string,
            // and input with no "(" at all falls back to `Locale.US`.
            val start = localeStr.lastIndexOf("(")
            return if (start != -1) {
                val end = localeStr.lastIndexOf(")")
                val localeCode = localeStr.substring(start + 1, if (end > start) end else localeStr.length)
                // The tag is Locale.toString's form, e.g. "en_US": its parts become language and country.
                Locale.forLanguageTag(localeCode.replace('_', '-'))
            } else {
                Locale.US
            }
        }
    }

    /**
     * Unregisters only while `flag` is true and then clears it, so repeated calls are no-ops
     * rather than unregistering a receiver that is not registered.
     */
    fun unregisterReceiver2() {
        when(type){
            4 -> {
                if (flag) {
                    (primary as Context).unregisterReceiver(secondary as ComponentReceiver)
                    flag = false
                }
            }
            else -> {
                if (flag) {
                    (primary as Context).unregisterReceiver(secondary as ComponentReceiver)
                    flag = false
                }
            }
        }

    }

    override fun toString(): String {
        return when(type){
            // For type 7, the description includes the handle side, the cross state from
            // `getCrossState` and the selection info.
            7 -> "SingleSelectionLayout(isStartHandle=$flag, crossed=${getCrossState()}, info=\n\t${secondary as SelectableInfo})"
            8 -> "${super.toString()}{numRequests=${(primary as MutableSet<*>).size}, isPaused=$flag}"
            else -> super.toString()
        }
    }
}
