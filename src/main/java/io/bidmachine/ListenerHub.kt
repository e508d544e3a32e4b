/*
 * Routes many unrelated callback interfaces through one class whose single target field holds
 * whatever object a given callback needs, cast at the point of use. The constructor used decides
 * which methods can work, because each method casts target to the type it expects, and a
 * mismatched or null target fails at that cast. The int constructor builds its own target: a
 * listener set for 19, a definition registry for 22, and a main-looper Handler for any other
 * value. The hub keeps no state besides target. Guard views, queues and caches live on the objects
 * target points to.
 */
package io.bidmachine

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.ViewUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import accessibility.ViewCommand
import ads.AdLoadListener
import ads.AdRequestInfo
import appset.AppSetIdHolder
import audio.AudioRenderer
import audio.EventRunnable
import binding.RootBinding
import cache.AdCache
import config.ConfigHolder
import config.DefaultConfig
import config.DefaultValues
import config.MapConfig
import config.MapSource
import crash.CrashHandler
import decoding.Decoders
import definitions.Definition
import delegate.WindowDelegate
import holders.ObjectHolder
import items.Item
import items.ItemProvider
import jobs.JobLauncher
import json.JsonEncoderConfig
import json.JsonEncoderContext
import listeners.ValueListener
import loaded.LoadedAd
import logging.Logger
import logs.LogWriter
import pager.PageAccessibilityProvider
import parsing.SplitErrorParser
import predicate.PredicateHandler
import registry.DefinitionRegistry
import splitinstall.LoadAction
import splitinstall.SplitResources
import app.dispatch2.StringValuesImpl
import taskqueue.QueuedTask
import taskqueue.TaskQueue
import urlparams.StringValuesBuilder
import urlparams.UrlCodec
import urlparams.Values

import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass

import org.xmlpull.v1.XmlPullParserException

class ListenerHub : InstallReferrerStateListener, OnSuccessListener<AppSetIdInfo>, OnApplyWindowInsetsListener, RootBinding,
    OnCompleteListener<Any?>, ViewCommand, AdLoadListener, LoadAction, StringValuesBuilder, ItemProvider {

    /** The object this hub delegates to; its type depends on the constructor and callback in use. */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(params: Map<*, *>) {
        target = params
    }

    constructor(encodedParametersBuilder: Values) {
        target = encodedParametersBuilder
    }

    /**
     * Example: ListenerHub(19) gives a hub on which notifyListeners works, and ListenerHub(22) one
     * for submitDefinition. Any other value, such as 0, yields a Handler bound to the main looper.
     */
    constructor(i: Int) {
        target = when (i) {
            19 -> HashSet<ValueListener>()
            22 -> DefinitionRegistry()
            else -> Handler(Looper.getMainLooper())
        }
    }

    /**
     * Leaves target null until it is assigned through the field, so every casting method fails
     * until then.
     */
    constructor()

    override fun onApplyWindowInsets(view: View, z0: WindowInsetsCompat): WindowInsetsCompat {

        // Kept so the end of the method can compare it with newTop. The insets are rebuilt only
        // when the two differ.
        val originalTop = z0.getSystemWindowInsetTop()
        val b = (target as WindowDelegate)
        var newTop = z0.getSystemWindowInsetTop()

        // Whether the status bar guard view should be visible
        var includeTopPadding = false

        // When the action mode view is missing or lacks margin params, only the guard visibility
        // below is touched.
        val toolbar = b.actionModeView
        if (toolbar != null && toolbar.layoutParams is ViewGroup.MarginLayoutParams) {
            val lp = b.actionModeView!!.layoutParams as ViewGroup.MarginLayoutParams
            var updateMarginLp = true
            // Shown view: its margins follow the fitted insets. Hidden view: its top margin is
            // reset to 0.
            if (b.actionModeView!!.isShown) {
                // The two scratch rects are created once, together, and then reused on every later
                // inset pass.
                if (b.tempRect1 == null) {
                    b.tempRect1 = Rect()
                    b.tempRect2 = Rect()
                }
                val insets = b.tempRect1!!
                val frame = b.tempRect2!!
                insets.set(
                    z0.getSystemWindowInsetLeft(), z0.getSystemWindowInsetTop(),
                    z0.getSystemWindowInsetRight(), z0.getSystemWindowInsetBottom()
                )
                // Lets subDecor fit the insets rect. The adjusted top, left and right are then
                // read as the action mode view's new margins.
                ViewUtils.computeFitSystemWindows(b.subDecor, insets, frame)
                val top = insets.top
                val left = insets.left
                val right = insets.right
                val group: ViewGroup = b.subDecor
                val rootInsets = ViewCompat.getRootWindowInsets(group)
                // Root insets are null when subDecor is not attached, and the guard then gets zero
                // side margins.
                val rootLeft = rootInsets?.getSystemWindowInsetLeft() ?: 0
                val rootRight = rootInsets?.getSystemWindowInsetRight() ?: 0
                val marginsChanged: Boolean
                // Margins are written only when they differ, so marginsChanged decides whether
                // layoutParams is reassigned, which requests a new layout.
                if (lp.topMargin == top && lp.leftMargin == left && lp.rightMargin == right) {
                    marginsChanged = false
                } else {
                    lp.topMargin = top
                    lp.leftMargin = left
                    lp.rightMargin = right
                    marginsChanged = true
                }
                val context: Context = b.context
                // The guard is created only once, when the top is positive. It starts GONE and is
                // appended to subDecor with height equal to the top margin. For example, a top of
                // 63 gives a guard 63 px tall, inset from each side by the root side insets.
                if (top > 0 && b.statusGuard == null) {
                    val guard = View(context)
                    b.statusGuard = guard
                    guard.visibility = View.GONE
                    val targetParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        lp.topMargin,
                        51
                    )
                    targetParams.leftMargin = rootLeft
                    targetParams.rightMargin = rootRight
                    b.subDecor.addView(b.statusGuard, -1, targetParams)
                } else {
                    // An existing guard is resized to track the top margin and root side insets,
                    // even when top is 0, which leaves it zero height.
                    val guard = b.statusGuard
                    if (guard != null) {
                        val targetParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        // Keep the guard view as tall as the top margin
                        if (targetParams.height != lp.topMargin
                            || targetParams.leftMargin != rootLeft || targetParams.rightMargin != rootRight
                        ) {
                            targetParams.height = lp.topMargin
                            targetParams.leftMargin = rootLeft
                            targetParams.rightMargin = rootRight
                            b.statusGuard!!.layoutParams = targetParams
                        }
                    }
                }
                val guard = b.statusGuard
                // Any existing guard counts as showing top padding, even one resized to zero
                // height.
                includeTopPadding = guard != null
                // A colour is chosen only while the guard is not yet visible. One of two colour
                // resources is picked by whether the light status bar flag is set in the window's
                // system UI visibility.
                if (guard != null && guard.visibility != View.VISIBLE) {
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            context.getColor(2131099656)
                        else context.getColor(2131099655)
                    )
                }
                // While a guard exists and the action mode does not overlay the content, the top
                // inset passed on to children is dropped to 0.
                if (!b.overlayActionMode && includeTopPadding) {
                    newTop = 0
                }
                // In the shown case, layoutParams is reassigned only if the margin check above
                // changed something.
                updateMarginLp = marginsChanged
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0
            } else {
                updateMarginLp = false
            }
            if (updateMarginLp) {
                b.actionModeView!!.layoutParams = lp
            }
        }
        // This runs even when no action mode view exists, so a guard left from an earlier pass is
        // hidden because includeTopPadding stayed false.
        val guard = b.statusGuard
        if (guard != null) {
            guard.visibility = if (includeTopPadding) View.VISIBLE else View.GONE
        }
        // New insets are built only when the top changed. For example, a top of 63 with a guard
        // and no overlay becomes 0, while left, right and bottom are kept.
        return ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop) {
                z0.replaceSystemWindowInsets(
                    z0.getSystemWindowInsetLeft(), newTop,
                    z0.getSystemWindowInsetRight(), z0.getSystemWindowInsetBottom()
                )
            } else z0
        )
    }

    /**
     * Looks up the encoded form of the name, so callers use plain names, and decodes each stored
     * value on the way out. An unknown name gives null, not an empty list.
     */
    override fun getValues(name: String): List<String>? {
        val encodedName = UrlCodec.encode(
            name,
            false
        )
        val values: List<String>? = (target as Values).getValues(encodedName)
        return if (values != null) {
            values.map {
                UrlCodec.decode(0, 0, it, 11, true)
            }
        } else null
    }

    /**
     * Entries are read from the result of decoding the whole parameter set, not from target's own
     * map.
     */
    override fun getEntries(): Set<*> {
        return (Decoders.decodeParameters(target as Values) as StringValuesImpl).entries()
    }

    /**
     * Each call attaches a new DefaultValues, so no two built configs share a defaults object.
     */
    fun buildMap(): MapConfig {
        val origin = (target as MapSource).toMap()
        val default = DefaultValues()
        return MapConfig(origin).apply {
            defaults = default
        }
    }

    /**
     * Creates a dynamic proxy that implements java.util.function.Predicate. The interface is
     * loaded through target's class loader, and every call on the proxy goes to PredicateHandler.
     * Throws ClassNotFoundException when that loader lacks the interface.
     */
    @Throws(ClassNotFoundException::class)
    fun <T : Any> newPredicateProxy(
        clazz: KClass<T>, predicate: (T) -> Boolean
    ): Any {
        val predicateHandler = PredicateHandler(clazz, predicate, 1)
        val loader = target as ClassLoader
        val predicateClass: Class<*> = loader.loadClass("java.util.function.Predicate")
        val proxy: Any = Proxy.newProxyInstance(
            /* loader = */ loader,
            /* interfaces = */ arrayOf(predicateClass),
            /* h = */ predicateHandler
        )
        return proxy
    }

    /**
     * Encodes value as JSON into an in-memory writer using target's encoder sets. close() and the
     * flush must run for buffered output to reach the writer. An IOException is swallowed, so the
     * result is whatever was written before the failure, possibly partial JSON.
     */
    fun serialize(value: Any?): String {
        val contentWriter = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            JsonEncoderContext(
                contentWriter, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues
            ).apply {
                add(value)
                close()
                jsonWriter.flush()
            }
        } catch (ignored: IOException) {
        }
        return contentWriter.toString()
    }

    /**
     * Always logs first, then posts the error to the renderer's event dispatcher on its handler.
     * With no handler, the error is only logged.
     */
    fun reportError(e: Exception?) {
        Logger.error("Audio sink error", e)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.c as Handler?
        if (handler != null) {
            handler.post(EventRunnable(eventDispatcher, e, 6))
        }
    }

    /**
     * Same lookup as in newPredicateProxy, but it returns null instead of throwing when the
     * interface is missing.
     */
    fun loadPredicateClass(): Class<*>? {
        return try {
            (target as ClassLoader).loadClass("java.util.function.Predicate")
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun defaultInstance(): ConfigHolder {
            // Each call wraps the shared DefaultConfig instance in a new holder.
            return ConfigHolder(DefaultConfig.instance)
        }
    }

    /**
     * Each stored key is decoded. Two encoded keys that decode to the same name collapse into one
     * entry of the returned set.
     */
    override fun names(): Set<String> {
        val keys = ((target as Values).values as Map<String, *>).keys
        return keys.map {
            UrlCodec.decode(0, 0, it, 15, false)
        }.toSet()
    }

    /**
     * The name and each value are encoded before storage, the inverse of getValues, which encodes
     * the name for lookup and decodes the values.
     */
    override fun putValues(values: Iterable<String>, name: String) {
        val encodedName: String = UrlCodec.encode(
            name,
            false
        )
        val encodedValues: List<String> = values.map {
            UrlCodec.encode(it, true)
        }
        (target as Values).putValues(encodedValues, encodedName)
    }

    fun submitDefinition(definition: Definition) {
        // The registration result goes straight to JobLauncher. The registry must come from the
        // int constructor with 22, or be supplied through target.
        JobLauncher.launch((target as DefinitionRegistry).register(definition))
    }

    /**
     * Synchronized on the hub, so two notifications never run at once. Listeners are called in
     * HashSet iteration order, which is unspecified.
     */
    @Synchronized
    fun notifyListeners(value: Any?) {
        for (listener in (target as HashSet<ValueListener>)) {
            listener.onValue(value)
        }
    }

    /**
     * The index is ignored, so every position returns the same target item.
     */
    override fun get(i: Int): Item = target as Item

    /**
     * Stores the loaded ad in the parent cache's map under the request id. An earlier entry for
     * the same id is replaced.
     */
    override fun onAdLoaded() {
        val holder = target as ObjectHolder
        ((holder.parent as AdCache).entries as ConcurrentHashMap<Any, Any>)
            .put((holder.secondary as AdRequestInfo).id, holder.primary as LoadedAd)
    }

    override fun getRoot(): View {
        return target as ConstraintLayout
    }

    /**
     * Completes the queued task's source from the finished task. An exception is checked first,
     * then cancellation, then the result, so a failed task is never reported as cancelled. In
     * every case the task is afterwards removed from its queue.
     */
    override fun onComplete(p0: Task<Any?>) {
        val exception = p0.exception
        if (exception != null) {
            LogWriter.log(
                2,
                *arrayOf<Any?>(
                    ((target as ObjectHolder).primary as QueuedTask).name.uppercase(Locale.getDefault()),
                    "- Finished with ERROR.",
                    exception
                )
            )
            val holder = target as ObjectHolder
            // Crash reporting is opt-in per task. The error is logged and set on the source either
            // way.
            if ((holder.primary as QueuedTask).reportErrors) {
                CrashHandler.handle(
                    (holder.parent as TaskQueue).settings.crashHandler as CrashHandler,
                    exception,
                    false
                )
            }
            ((target as ObjectHolder).primary as QueuedTask).source.trySetException(exception)
        } else if (p0.isCanceled) {
            LogWriter.log(
                1,
                *arrayOf<Any?>(
                    ((target as ObjectHolder).primary as QueuedTask).name.uppercase(Locale.getDefault()),
                    "- Finished because ABORTED."
                )
            )
            ((target as ObjectHolder).primary as QueuedTask).source.trySetException(CancellationException())
        } else {
            LogWriter.log(
                1,
                *arrayOf<Any?>(
                    ((target as ObjectHolder).primary as QueuedTask).name.uppercase(Locale.getDefault()),
                    "- Finished."
                )
            )
            ((target as ObjectHolder).primary as QueuedTask).source.trySetResult(p0.result)
        }

        // Remove the finished task from its queue
        synchronized(((target as ObjectHolder).parent as TaskQueue).lock) {
            // Removal is done under the queue's lock, after the source has been completed.
            val holder = target as ObjectHolder
            TaskQueue.remove(holder.parent as TaskQueue, holder.primary as QueuedTask)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // The referrer response code is handled on a new thread, not on the thread that delivered
        // it.
        Thread(a0_2(this, responseCode)).start()
    }

    /**
     * Disconnection is ignored.
     */
    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun advancePage(view: View): Boolean {
        // For example, a current item of 2 gives 3. The move is attempted only when the pager's s
        // is true.
        val nextItem = (view as ViewPager2).currentItem + 1
        val provider = target as PageAccessibilityProvider
        (provider.viewPager as ViewPager2).run {
            if (this.s) {
                this.c(nextItem, true)
            }
        }
        // Returns true whether or not the page actually moved.
        return true
    }

    override fun onSuccess(result: AppSetIdInfo) {

        // Only an id whose scope equals 2 is stored. Any other scope leaves appSetId unchanged.
        if (result.scope == 2) {
            (target as AppSetIdHolder).run {
                appSetId = result.id
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun loadSplitInstallErrors() {
        (target as SplitResources).run {
            // Parses the split-install-errors XML with a parser bound to these same resources. IO
            // and XML errors propagate to the caller.
            parseXml("split-install-errors", SplitErrorParser(this))
        }
    }


}
