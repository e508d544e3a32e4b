/*
 * Bundles several unrelated roles in one class: which role an instance plays depends on its
 * variant number and on what is stored in its two untyped slots, primary and secondary. The
 * playback callbacks read a PlaybackController from secondary. The ad callbacks read a weakly held
 * AdController through an AdReference in primary, and skip their work once that controller has
 * been collected. Other methods treat the slots as a result type and settings pair, a
 * mutex-guarded cache map, motion parameters with an animated state, a JSON object with a side
 * key, or an error-code map. As a Tasks continuation, it fetches the Crashlytics settings JSON,
 * parses it, writes it to the cache file and publishes it to the settings controller.
 */
package app.crashlytics

import adevents.AdError
import adevents.PrivacyInfo

import adkit.ClickEvent
import adkit.Disposer
import adkit.MainThread
import adkit.Scheduler

import adview.AdController
import adview.AdControllerRunnable

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import animstate.AnimatedState

import binding.RootViewProvider

import cache.CacheEntry

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import compat.DefaultSettingsTransform
import compat.SettingsV3Transform

import controller.SettingsController

import db.SettingsSource

import empty.EmptyState

import grid.GridChannel

import gridstate.GridState

import ioutils.CommonUtils

import jsonmodel.ElementArray
import jsonmodel.ElementContainer
import jsonmodel.ElementNumber
import jsonmodel.ElementObject
import jsonmodel.ElementString

import java.io.File
import java.io.FileWriter
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.sync.Mutex

import layout.AnchorRef

import motion.MotionParams

import org.json.JSONObject

import playback.PlaybackController
import playback.PlaybackListener
import playback.PlaybackRunnable

import progress.ProgressState
import progress.ProgressStatus

import refs.AdReference

import result.ResultConfig
import result.ResultSettings
import result.ResultType

import screen.ScreenState
import screen.StateChannel

import settings.SettingsJsonParser

import splitinstall.SplitInstallErrors

import storage.CachedSettingsIo

import tasks.SettingsCallable

import timing.TimeProvider

/**
 * Every method casts primary or secondary to the type its role needs, so calling a method on an
 * instance built for another role fails with a ClassCastException; the constructor used decides
 * which casts will succeed.
 */
class CrashlyticsSettingsTask : SuccessContinuation<Void?, Any?>, RootViewProvider, PlaybackListener {
    /**
     * Selects the slot defaults in the one-argument constructor and cannot change after
     * construction.
     */
    @JvmField
    val variant: Int

    /**
     * First untyped slot; depending on the role it holds, for example, a StateChannel,
     * MotionParams, LinkedHashMap, AdReference, ElementObject, SettingsSource or LinearLayout.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, paired with primary, such as a Mutex, PlaybackController, side key,
     * error-code map or SettingsController.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Takes secondary before primary, the reverse of the four-argument constructor, so swapping
     * the arguments changes which later casts succeed.
     */
    constructor(variant: Int, secondary: Any?, primary: Any?) {
        this.variant = variant
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Stores the two slots as given; besides variant, nothing else from the arguments is kept.
     */
    constructor(primary: Any?, secondary: Any?, flag: Boolean, variant: Int) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fills the slots with fresh defaults per variant: 6 gives a StateChannel(9) with a loading
     * ProgressState, 12 an empty map with its Mutex, 13 a GridChannel(8) with an all-zero
     * GridState, and any value not listed a StateChannel(0) with a ScreenState.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            6 -> {
                primary = StateChannel(9)
                secondary = ProgressState("", 0, 0, ProgressStatus.LOADING)
            }

            7 -> {
                primary = MotionParams()
                secondary = null
            }

            8 -> {
                primary = ResultType.DEFAULT
                secondary = ResultSettings.DEFAULT
            }

            // Variant 10 leaves both slots null, so any method that casts them to a non-null type
            // throws until they are set.
            10 -> {
            }

            // Only secondary is set here; primary stays null.
            11 -> {
                secondary = EmptyState()
            }

            12 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = Mutex()
            }

            13 -> {
                primary = GridChannel(8)
                secondary = GridState(0, 0, 0, 0, false, false)
            }

            else -> {
                primary = StateChannel(0)
                secondary = ScreenState("", false, null, null, null, true)
            }
        }
    }

    /**
     * Same layout as variant 7, but with a supplied AnimatedState, which provideState then returns
     * instead of null.
     */
    constructor(animatedState: AnimatedState) {
        variant = 7
        primary = MotionParams()
        secondary = animatedState
    }

    /**
     * Maps a side index to the key that updateAndProvideRegion writes under: -2 gives "start", -1
     * "end", 0 "left", 1 "right", and any other index, such as 5, falls back to "start".
     */
    constructor(index: Int, elementObject: ElementObject) {
        variant = 9
        primary = elementObject
        var str = "start"
        if (index != -2) {
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        str = "right"
                    }
                } else {
                    str = "left"
                }
            } else {
                str = "end"
            }
        }
        secondary = str
    }

    /**
     * Requires secondary to be a PlaybackController; onPlaybackEnded also calls it when the queue
     * is empty.
     */
    override fun onFinished() {
        (secondary as PlaybackController).finish()
    }

    override fun onAdStopped() {
        val playbackController = secondary as PlaybackController
        // The compare-and-set from true to false lets only the first stop after a start pause the
        // ad; repeated stop calls find the flag already false and do nothing. The flag flips even
        // when the weakly held controller has been collected.
        if (playbackController.active.compareAndSet(true, false)) {
            val adController = (playbackController.adReference.adRef as WeakReference<*>).get() as AdController?
            if (adController != null) {
                adController.pause()
                MainThread.post(AdControllerRunnable(adController, 2))
            }
        }
    }

    override fun onAdStarted() {
        val playbackController = secondary as PlaybackController
        // Mirrors onAdStopped: only the change from inactive to active posts the runnable, and
        // nothing is paused here.
        if (playbackController.active.compareAndSet(false, true)) {
            val adController = (playbackController.adReference.adRef as WeakReference<*>).get() as AdController?
            if (adController != null) {
                MainThread.post(AdControllerRunnable(adController, 0))
            }
        }
    }

    override fun onPlaybackEnded() {
        val playbackController = secondary as PlaybackController
        // peek only inspects the head, so the queue is unchanged until advance runs; the next item
        // starts after delayMillis through the scheduler, while an empty queue ends playback at
        // once.
        if (playbackController.queue.peek() != null) {
            playbackController.advance()
            Scheduler.schedule(playbackController.delayMillis, PlaybackRunnable(playbackController, 0))
        } else {
            onFinished()
        }
    }

    /**
     * Unlike the playback callbacks, this and the following ad callbacks read an AdReference from
     * primary, and each does nothing once the weak reference is cleared. Here the player holder is
     * disposed first, then its two views.
     */
    override fun onDetached() {
        val adController = ((primary as AdReference).adRef as WeakReference<*>).get() as AdController?
        if (adController != null) {
            val playerHolder = adController.playerHolder
            Disposer.disposeHolder(playerHolder)
            Disposer.dispose(playerHolder.primaryView)
            Disposer.dispose(playerHolder.secondaryView)
        }
    }

    override fun onResumed() {
        val adController = ((primary as AdReference).adRef as WeakReference<*>).get() as AdController?
        if (adController != null) {
            adController.resume()
        }
    }

    override fun onAdClicked(event: ClickEvent) {
        val adController = ((primary as AdReference).adRef as WeakReference<*>).get() as AdController?
        if (adController != null) {
            val eventTracker = adController.eventTracker
            // The click flag is set once per event tracker, so report(8) is sent only for the
            // first click; the delegate call and the main-thread post below run on every click.
            if ((eventTracker.clickFlag as AtomicBoolean).compareAndSet(false, true)) {
                eventTracker.report(8)
            }
            com.bumptech.glide.d_2.k(adController.delegate, "notifyAdClicked")
            MainThread.post(androidx.room.f_2(4, adController, event))
        }
    }

    override fun onOpenPrivacySheet(privacyInfo: PrivacyInfo) {
        val adController = ((primary as AdReference).adRef as WeakReference<*>).get() as AdController?
        if (adController != null) {
            // Same pattern as a click, but without a tracker report.
            com.bumptech.glide.d_2.k(adController.delegate, "onOpenPrivacySheet")
            MainThread.post(androidx.room.f_2(6, adController, privacyInfo))
        }
    }

    /**
     * Hands the error to the PlaybackController held in secondary.
     */
    override fun onError(error: AdError) {
        (secondary as PlaybackController).fail(error)
    }

    /**
     * setType, setSettings and buildResult use the variant 8 layout; passing null here makes
     * buildResult throw, because it casts secondary to a non-null ResultSettings.
     */
    fun setSettings(settings: ResultSettings?) {
        this.secondary = settings
    }

    fun setType(type: ResultType) {
        this.primary = type
    }

    fun buildResult(): ResultConfig {
        return ResultConfig(this.primary as ResultType, this.secondary as ResultSettings)
    }

    /**
     * Expects primary to hold a LinearLayout whatever the variant.
     */
    override fun getRoot(): View {
        when (variant) {
            1 -> return primary as LinearLayout
            else -> return primary as LinearLayout
        }
    }

    /**
     * Reads the variant 12 map under its Mutex; a missing key returns null, and a value found is
     * what putCached stored, the CacheEntry itself.
     */
    suspend fun getCachedValue(str: String): Any? {
        val mutex = this.secondary as Mutex
        mutex.lock(null)
        try {
            return (this.primary as LinkedHashMap<Any?, Any?>)[str]
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Ignores its argument and returns the state in secondary, which is null for a variant 7
     * instance made by the one-argument constructor.
     */
    fun provideState(motionParams: MotionParams): Any? {
        return this.secondary as AnimatedState?
    }

    fun updateAndProvide(fromX: Float, fromY: Float, fromValue: Any?, toValue: Any?, toX: Float, toY: Float, fraction: Float): Any? {
        // Overwrites the one shared MotionParams in place, so values from an earlier call are lost
        // and anyone still holding that object sees the new values.
        val motionParams = this.primary as MotionParams
        motionParams.fromX = fromX
        motionParams.fromY = fromY
        motionParams.fromValue = fromValue
        motionParams.toValue = toValue
        motionParams.toX = toX
        motionParams.toY = toY
        motionParams.fraction = fraction
        return provideState(motionParams)
    }

    fun updateAndProvideRegion(anchorRef: AnchorRef, margin: Float = 0.0f, gap: Float = 0.0f) {
        val str: String
        val index = anchorRef.index
        // As in the constructor, index 0 maps to "left" here. Anchor id 7 with index 1
        // and default margins stores ["7","right",0.0,0.0].
        if (index == -2) {
            str = "start"
        } else if (index == -1) {
            str = "end"
        } else {
            str = if (index == 0) "left" else if (index == 1) "right" else "start"
        }
        // A fresh array is built on every call, and putting it under the constructor's side key
        // replaces the array stored by the previous call.
        val elementContainer: ElementContainer = ElementArray(CharArray(0))
        elementContainer.add(ElementString.from(anchorRef.id.toString()))
        elementContainer.add(ElementString.from(str))
        elementContainer.add(ElementNumber(margin))
        elementContainer.add(ElementNumber(gap))
        (this.primary as ElementObject).put(this.secondary as String, elementContainer)

    }

    /**
     * Stores under the entry's own key, behind the same mutex; a repeated key replaces the earlier
     * entry, while LinkedHashMap keeps that key's first insertion position.
     */
    suspend fun putCached(cacheEntry: CacheEntry) {
        val mutex = this.secondary as Mutex
        mutex.lock(null)
        try {
            (this.primary as LinkedHashMap<Any?, Any?>)[cacheEntry.key] = cacheEntry
        } finally {
            mutex.unlock(null)
        }
    }

    fun buildErrorCodeMap(): SplitInstallErrors {
        // secondary must have been set to the error-code map beforehand; otherwise this throws
        // IllegalStateException.
        val map = this.secondary as Map<*, *>?
        if (map == null) {
            throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
        }
        val unmodifiableMap = Collections.unmodifiableMap(map)
        if (unmodifiableMap == null) {
            throw NullPointerException("Null splitInstallErrorCodeByModule")
        }
        // The read-only view replaces the stored map, so a later call wraps that view again;
        // primary, passed through as an Int, may be null.
        this.secondary = unmodifiableMap
        return SplitInstallErrors(this.primary as Int?, this.secondary as Map<*, *>)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun then(result: Void?): Task<Any?> {
        // Blocks the calling thread until the network executor has run the settings callable;
        // interruption or a failure inside the callable surfaces as the declared exceptions.
        val jSONObject = (this.primary as SettingsSource).executors.networkExecutor.submit(SettingsCallable(this, 4)).get() as JSONObject?
        var fileWriter: FileWriter? = null
        // When the fetch yields no JSON, nothing is parsed, stored or published, yet the
        // continuation still completes with a null result.
        if (jSONObject != null) {
            val settingsController = this.secondary as SettingsController
            val settingsJsonParser = settingsController.settingsJsonParser as SettingsJsonParser
            // Only settings_version 3 selects the V3 transform; any other version, such as 2, uses
            // the default one. getInt throws JSONException when the key is missing, which ends
            // this method before anything is written.
            val settingsData = (if (jSONObject.getInt("settings_version") != 3) DefaultSettingsTransform(5) else SettingsV3Transform(6)).buildFromJson(settingsJsonParser.currentTimeProvider as TimeProvider, jSONObject)
            val expiresAt = settingsData.expiresAtMillis
            val cachedSettingsIo = settingsController.cachedSettingsIo as CachedSettingsIo
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                // expires_at is added to the JSON before it is written, so the cached file carries
                // the computed expiry alongside the fetched fields.
                jSONObject.put("expires_at", expiresAt)
                fileWriter = FileWriter(cachedSettingsIo.settingsFile as File)
                fileWriter.write(jSONObject.toString())
                fileWriter.flush()
            } catch (e: Exception) {

            } finally {
                // Closing in finally also runs after a failed write, and the steps below run
                // either way.
                CommonUtils.closeQuietly(fileWriter)
            }

            jSONObject.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)

            // The instance id, the settings reference and the settings task are updated in that
            // order, so code woken by the task already finds the new settings in the reference.
            // trySetResult completes the task only the first time, while later runs still replace
            // the reference.
            val str = (settingsController.settingsRequest as SettingsRequest).instanceId
            // apply() queues the preference write asynchronously, so the stored instance id may
            // reach disk after this method returns.
            val edit: SharedPreferences.Editor = (settingsController.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            edit.putString("existing_instance_identifier", str)
            edit.apply()
            (settingsController.settings as AtomicReference<Any?>).set(settingsData)
            ((settingsController.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settingsData)
        }

        return Tasks.forResult(null)
    }
}
