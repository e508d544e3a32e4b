/*
 * Implements many single-method factory, listener and callback interfaces in one class. The
 * constructor id chooses the behaviour for methods that switch on it, while others ignore it.
 * Methods share no state besides id. Each switching method tests its own set of ids, and every id
 * it does not list falls to its else branch. For example, apply reacts only to 4, and
 * createMediaExtractors to 8 and 20.
 */
package io.bidmachine

import android.os.Bundle
import android.view.View

import com.chartboost.sdk.impl.tg_2
import com.chartboost.sdk.impl.zg_2
import com.google.firebase.datatransport.TransportRegistrar

import actions.Action
import basicextractor.BasicExtractor
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import bundles.BundleConvertible
import com.google.common.primitives.Ints
import bundles.BundleCreator
import callbacks.AdPhaseListener
import components.ComponentFactory
import encoding.JsonSerializer
import errors.ErrorListener
import events.EventPayload
import extractors.MediaExtractor
import extractors.MediaExtractorsFactory
import factories.InstanceSource
import fileextractor.FileExtractor
import functions.Transformer
import functions.ValueSource
import legacyextractors.StreamExtractor
import legacyextractors.StreamExtractorsFactory
import logsink.LogListener
import media.ExtractorWrapper
import media.FormatHolder
import messages.MessageSource
import phases.AdPhase
import phases.ListenerTask
import phases.ObserverTask
import phases.TrackerTask
import states.AdEvent
import streamextractor.StreamParser
import subtitles.SubtitleParsers
import threading.MainThread
import trackselection.TrackOverride
import tracking.PhaseObserver
import tracks.TrackGroup

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import net.pubnative.lite.sdk.utils.AtomManager
import net.pubnative.lite.sdk.utils.ProxyUtils

class SwitchDispatcher(
    @JvmField val id: Int
) : ComponentFactory,
    Transformer,
    OnApplyWindowInsetsListener,
    MediaExtractorsFactory,
    ValueSource,
    BundleCreator,
    ErrorListener,
    ProxyUtils.ProxyMethodHandler,
    Action,
    LogListener,
    MessageSource,
    InstanceSource,
    StreamExtractorsFactory,
    tg_2 {

    /**
     * Ids 0 to 2 delegate to AdRequest, and 3 and 25 return fixed messages. Any other id returns
     * the current year as an Int, so id 9, for example, yields the year.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> {
                AdRequest.c()
            }
            1 -> {
                AdRequest.h()
            }
            2 -> {
                AdRequest.f()
            }
            3 -> {
                "Request start"
            }
            25 -> {
                "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration."
            }
            else -> {
                // Falls back to fixed locale and time zone if the default calendar can't be created
                var instance: Calendar
                try {
                    instance = Calendar.getInstance()
                } catch (e1: Throwable) {
                    // Reached only if the default calendar throws. Each fallback fixes more
                    // settings: first the locale, then the time zone as well.
                    instance = try {
                        Calendar.getInstance(Locale.US)
                    } catch (e2: Throwable) {
                        Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US)
                    }
                }
                instance.get(Calendar.YEAR)
            }
        }
    }

    /**
     * For every id, including 12 and 7, sets the view's top padding from the type-1 insets and its
     * bottom padding from the type-2 insets. Left and right padding are kept, and the insets are
     * returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (id) {
            12 -> {
                val impl = insets
                val top = impl.getInsets(1).top
                val bottom = impl.getInsets(2).bottom
                view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
                insets
            }
            7 -> {
                val impl = insets
                val top = impl.getInsets(1).top
                val bottom = impl.getInsets(2).bottom
                view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
                insets
            }
            else -> {
                val impl = insets
                val top = impl.getInsets(1).top
                val bottom = impl.getInsets(2).bottom
                view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
                insets
            }
        }
    }

    override fun a(): Boolean {
        // The result comes straight from zg_2.h, and id is not consulted.
        return zg_2.h()
    }

    override fun apply(value: Any?): Any? {
        // Id 4 serializes an event payload to JSON and returns its UTF-8 bytes. Any other id
        // returns the value cast to FormatHolder, so a non-null value of another type throws
        // ClassCastException.
        return when (id) {
            4 -> {
                val payload = value as EventPayload?
                JsonSerializer.instance.encode(payload).toByteArray(Charset.forName("UTF-8"))
            }
            else -> value as FormatHolder?
        }
    }

    override fun fromBundle(bundle: Bundle): BundleConvertible {
        // Both the group bundle and the track index array must be present, or the non-null
        // assertion throws. The int array is wrapped as a list by Ints.asList.
        val groupBundle = bundle.getBundle(TrackOverride.keyGroup)!!
        val group = TrackGroup.creator.fromBundle(groupBundle) as TrackGroup
        val trackIndices = bundle.getIntArray(TrackOverride.keyTracks)!!
        return TrackOverride(group, Ints.asList(*trackIndices))
    }

    /**
     * Log lines are discarded.
     */
    override fun onLog(it: String) {

    }

    /**
     * Errors are ignored.
     */
    override fun onError(e: Exception?) {
    }

    override fun createMediaExtractors(): Array<MediaExtractor> {
        // Id 8 gives a BasicExtractor and 20 a StreamParser, and any other id a FileExtractor.
        // Each call builds a new one-element array.
        return when (id) {
            8 -> {
                arrayOf(BasicExtractor())
            }
            20 -> {
                arrayOf(StreamParser())
            }
            else -> {
                arrayOf(FileExtractor())
            }
        }
    }

    override fun resolveComponent(s: com.google.crypto.tink.internal.s_2): Any? {
        // Ids 14 and 15 pick TransportRegistrar.c and b, and any other id uses a.
        return when (id) {
            14 -> {
                TransportRegistrar.c(s)
            }
            15 -> {
                TransportRegistrar.b(s)
            }
            else -> {
                TransportRegistrar.a(s)
            }
        }

    }

    /**
     * Handles an ad phase collapsing: it logs, emits OnCollapse on the tracker's event bus, then
     * posts tasks to the main thread. One task goes to each qualifying listener, secondary
     * listener and observer, and one to the tracker. An item is posted only if it is a non-null
     * AdPhaseListener instance, since isInstance is false for null, so the following non-null
     * assertion cannot throw.
     */
    override fun execute(p0: Any?) {
        val adPhase = p0 as AdPhase
        com.bumptech.glide.d_2.k(adPhase.tag, "AdPhase - onCollapsed", *arrayOf<Any?>())
        adPhase.tracker().eventBus.emit(AdEvent.OnCollapse)
        adPhase.listeners.forEach {
            val item = it as AdPhaseListener?
            if (AdPhaseListener::class.java.isInstance(item)) {
                MainThread.post(ListenerTask(item!!, 6))
            }
        }
        adPhase.secondaryListeners.forEach {
            val item = it as AdPhaseListener?
            if (AdPhaseListener::class.java.isInstance(item)) {
                MainThread.post(ListenerTask(item!!, 7))
            }
        }
        adPhase.observers.forEach {
            val item = it as PhaseObserver?
            if (AdPhaseListener::class.java.isInstance(item)) {
                MainThread.post(ObserverTask(item!!, 2))
            }
        }
        val tracker = adPhase.tracker()
        if (AdPhaseListener::class.java.isInstance(tracker)) {
            MainThread.post(TrackerTask(tracker, 2))
        }
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // Ignores id and wraps the default subtitle parser factory in a single ExtractorWrapper.
        return arrayOf(ExtractorWrapper(SubtitleParsers.defaultFactory, 16))

    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Id 5 returns the FLAC extractor's int constructor only when FlacLibrary.isAvailable returns
     * true. A false or null answer gives null. Any other id returns MidiExtractor's no-arg
     * constructor. Missing classes or methods surface as the declared reflective exceptions, not
     * as null.
     */
    fun loadExtractorConstructor(): Constructor<*>? {
        val constructor: Constructor<*>? = null
        return when (id) {
            5 -> if (true == Class.forName("io.bidmachine.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("io.bidmachine.media3.decoder.flac.FlacExtractor")
                    .asSubclass(MediaExtractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else constructor
            else -> Class.forName("io.bidmachine.media3.decoder.midi.MidiExtractor")
                .asSubclass(MediaExtractor::class.java)
                .getConstructor()
        }
    }

    override fun handleMethod(
        targetClass: Any?,
        method: Method?,
        args: Array<Any?>?
    ): Any? {
        // Id 17 forwards the proxied call to AtomManager.a, and any other id to AtomManager.b. The
        // result is returned unchanged.
        return when (id) {
            17 -> AtomManager.a(targetClass, method, args)
            else -> AtomManager.b(targetClass, method, args)
        }
    }
}
