/*
 * Runs one deferred action per instance. The constructor stores a selector b and two untyped
 * operands, and run casts those operands to the types the selected branch expects before passing
 * them on to a static helper, a listener or a loader. Most branches are one-line forwards. The
 * larger ones drive one waterfall step, swap a rendering surface, run the startup sequence of a
 * v0_2 instance, and map load results or errors onto AdLoadListener callbacks. The instance holds
 * no mutable state, and the code that posts it decides which thread run executes on.
 */
package com.smaato.sdk.ng.api

import admanager.GamAd
import admanager.GamInterstitialAd
import admanager.GamUtils
import admanager.InterstitialPaidEventForwarder
import admanager.PaidEventForwarder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.Surface

import androidx.activity.ComponentActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.y5_2
import com.smaato.sdk.ng.models.IntegrationType
import com.smaato.sdk.ng.utils.NGSDKBitmapDownloader
import com.smaato.sdk.ng.utils.NextGenAdvertisingId
import com.smaato.sdk.ng.vpaid.PlayerInfo
import com.smaato.sdk.ng.vpaid.VideoAd
import com.smaato.sdk.ng.vpaid.m_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.InitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.core.properties.SdkProperties

import common.SdkError

import component.Component

import events.AnalyticsEvent

import executors.ExecutorHolder

import holder.Holder

import interstitial.InterstitialLoadCallback

import io.bidmachine.AdRequest
import io.bidmachine.Debugger
import io.bidmachine.DeviceInfo
import io.bidmachine.F0_2
import io.bidmachine.M0_2
import io.bidmachine.NetworkRegistry
import io.bidmachine.SessionManager
import io.bidmachine.TrackEventType
import io.bidmachine.Z_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.RequestExtension
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.v0_2
import io.bidmachine.z0_2

import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import loading.LoaderCallback

import media.VideoDimensions

import navigation.BackDispatcher

import player.VideoSizeEvent

import preferences.PreferenceWatcher

import priority.SendPriority

import reports.ReportSender

import runtime.SendContext
import runtime.SendRuntime

import settings.SettingsStore

import source.PeriodId

import startup.StartupScope
import startup.StartupTask

import stats.DecoderStats

import storage.PreferenceUtils

import surface.SurfaceHost

import tasks.TaskLauncher

import util.BackgroundExecutor
import util.Utils

import video.VideoEventDispatcher

import waterfall.AdLoadListener
import waterfall.AdTask
import waterfall.LoadResult
import waterfall.LoaderTask
import waterfall.WaterfallLoader

/**
 * Runnable that performs one of several deferred actions, selected by [b],
 * on the objects [c] and [d].
 */
class g_2(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    /**
     * Nothing checks that c and d match b. A mismatched instance throws ClassCastException from
     * run, and none of the try blocks below covers the casts of c and d. Any b outside 0 to 28,
     * negatives included, falls to the else branch.
     */
    override fun run() {
        when (b) {
            0 -> {
                val request = c as h_2
                // The listener is looked up by the request's b field. When none is found, the
                // failure is dropped, and d is cast to Throwable only when a listener exists.
                val listener = com.smaato.sdk.ng.api.RequestManager.d(request.b)
                listener?.let { it.onRequestFail(d as Throwable) }
            }
            1 -> NGSDKBitmapDownloader.a(c as NGSDKBitmapDownloader, d as Bitmap)
            2 -> NGSDKBitmapDownloader.b(c as NGSDKBitmapDownloader, d as Exception)
            3 -> NextGenAdvertisingId.d(c as NextGenAdvertisingId, d as NextGenAdvertisingId.Listener)
            4 -> com.smaato.sdk.ng.vpaid.d_2.m(c as VideoAd, d as IntegrationType)
            5 -> (c as m_2).j(d as com.smaato.sdk.ng.vpaid.PlayerInfo)
            6 -> com.unity3d.ironsourceads.internal.services.InlineStoreActivity.b(c as Map<*, *>, d as y5_2)
            7 -> com.unity3d.services.ads.UnityAdsImplementation.c(c as IUnityAdsLoadListener, d as String)
            8 -> BiddingBaseManager.a(c as BiddingBaseManager, d as BiddingSignals)
            9 -> BiddingBaseManager.b(c as BiddingBaseManager, d as String)
            10 -> ShowOperationState.b(c as ShowOperationState, d as String)
            11 -> ShowOperationState.d(c as ShowOperationState, d as UnityAds.UnityAdsShowCompletionState)
            12 -> SdkProperties.c(c as InitializationListener, d as String)
            13 -> SdkProperties.b(c as IUnityAdsInitializationListener, d as String)
            14 -> ComponentActivity.`_access$addObserverForBackInvoker`(c as ComponentActivity, d as BackDispatcher)
            // One waterfall step for ad unit d. It either ends the whole waterfall because an
            // earlier winner already beats this unit, or it creates an ad for the unit and starts
            // loading it.
            15 -> {
                val loader = c as WaterfallLoader
                val gamWaterfallId = loader.gamWaterfallId
                val registry = loader.winnerRegistry
                val format = loader.adsFormat
                val currentAdInfoResponse = registry.getWinner(format)
                val adUnit = d as Waterfall.Configuration.AdUnit
                val handler = loader.handler
                // Skip the rest of the waterfall when the current winner already pays at least as much
                if (currentAdInfoResponse != null && adUnit.price <= currentAdInfoResponse.adUnit.price && registry.getWinCount(format) >= loader.winnerThreshold) {
                    Utils.post(handler, LoaderTask(loader, 2))
                    loader.reportAdUnit(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    // Every unit still pending is also reported as skipped before finishWaterfall,
                    // so the remaining units still get a result entry.
                    loader.pendingAdUnits.forEach {
                        loader.reportAdUnit(it, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null)
                    }
                    loader.finishWaterfall()
                } else {
                    // Anything thrown while creating or setting up the ad is handled like a null
                    // ad: the unit is reported as skipped with the cause, and finishAdUnit(null)
                    // moves on.
                    try {
                        val ad = loader.adFactory.create(loader.adRequest, loader.loadParams, loader.adsFormat, adUnit, LoaderCallback(loader, 3))
                        // A null from the factory posts LoaderTask mode 3 and ends this unit with
                        // finishAdUnit(null), so the waterfall continues with the next unit.
                        if (ad == null) {
                            Utils.post(handler, LoaderTask(loader, 3))
                            loader.reportAdUnit(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, SdkError.withMessage("Can't create InternalAd"))
                            loader.finishAdUnit(null)
                        } else {
                            val map = ad.extras
                            // TextUtils.isEmpty also accepts null, so a null or empty waterfall id
                            // leaves the extras without either key.
                            if (!TextUtils.isEmpty(gamWaterfallId)) {
                                map["gam_waterfall_id"] = gamWaterfallId
                                map["gam_ad_unit_id"] = adUnit.adUnitId
                            }
                            val context = loader.context
                            val loadListener = AdLoadListener(loader)
                            val adTask = AdTask(ad, 1)
                            // AdTask mode 1 is queued on the ad's own handler, while the mode 8
                            // task, built with the application context and AdLoadListener, goes to
                            // the background executor. The two are not ordered against each other.
                            Utils.post(ad.handler, adTask)
                            val applicationContext = context.applicationContext
                            BackgroundExecutor.execute(com.skydoves.balloon.a_2(ad, applicationContext, loadListener, 8))
                            // The load-start event is tracked right after submitting, without
                            // waiting for either task.
                            loader.trackEvent(
                                TrackEventType.AdUnitLoadStart,
                                ad.adUnit,
                                ad,
                                null
                            )
                        }
                    } catch (t: Throwable) {
                        Utils.logError(t)
                        loader.reportAdUnit(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, SdkError.withCause("Exception loading InternalAd object", t))
                        loader.finishAdUnit(null)
                    }
                }
            }
            // Throws NullPointerException when the component's owner is null. Otherwise the value
            // is discarded.
            16 -> Objects.requireNonNull(((c as Holder).content as Component).owner)
            17 -> {
                val dispatcher = c as VideoEventDispatcher
                val player = dispatcher.listener.player
                val size = d as VideoDimensions
                // The size is stored on the player before the event is sent, so listeners that
                // read player.videoSize see the new value.
                player.videoSize = size
                player.listeners.sendEvent(25, VideoSizeEvent(size))
            }
            18 -> {
                val dispatcher = c as VideoEventDispatcher
                val stats = d as DecoderStats
                synchronized(stats) {}
                val collector = dispatcher.listener.player.analyticsCollector
                // The event time is built for the period the tracker is currently reading, and the
                // stats go out under event id 1020.
                val eventTime = collector.createEventTime(collector.periodTracker.readingPeriodId as PeriodId)
                collector.sendEvent(eventTime, 1020, AnalyticsEvent(eventTime, stats, 15))
            }
            19 -> {
                val host = c as SurfaceHost
                val surfaceTexture = host.surfaceTexture
                val surface = host.surface
                val texture = d as SurfaceTexture
                val newSurface = Surface(texture)
                // The host fields switch to the new pair before listeners are told. The old
                // texture and surface are released only after every listener's player has been
                // moved to newSurface. On the first swap both old values are null and nothing is
                // released.
                host.surfaceTexture = texture
                host.surface = newSurface
                host.listeners.forEach {
                    it.player.applySurface(newSurface)
                }
                surfaceTexture?.release()
                surface?.release()
            }
            20 -> AdRequest.b(c as v0_2, d as RequestExtension.Builder)
            21 -> SessionManager.a(c as SessionManager, d as Context)
            22 -> {
                // Every step of this startup sequence runs inside one try, so a failure at any
                // step is logged and skips all later steps.
                val sdk = c as v0_2
                val context = d as Context
                try {
                    Debugger.setup(context)
                    val settingsHolder = sdk.f
                    val settingsPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    settingsHolder.store = SettingsStore(settingsPreferences, 10)
                    val observer = sdk.k
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    defaultSharedPreferences.registerOnSharedPreferenceChangeListener(observer.c as PreferenceWatcher)
                    val keys = M0_2.f
                    // Passes each of the first seven keys through observer.c, so stored values are
                    // applied without waiting for a change. keys must hold at least seven entries.
                    for (index in 0 until 7) {
                        observer.c(
                            defaultSharedPreferences,
                            keys[index]
                        )
                    }
                    val startGuard = sdk.n
                    // compareAndSet lets the Z_2 task be submitted at most once per startGuard,
                    // even if this branch runs again. A rejected submission is swallowed and
                    // started stays true, so later runs do not submit it again.
                    if ((startGuard.started as AtomicBoolean).compareAndSet(false, true)) {
                        val taskExecutor = z0_2.L()
                        val advertisingIdTask = Z_2(1, context, startGuard)
                        val executorHolder = taskExecutor as ExecutorHolder
                        try {
                            executorHolder.executor.execute(advertisingIdTask)
                        } catch (ignored: Throwable) {
                        }
                    }
                    val sessionTracker = sdk.B
                    sessionTracker.a(F0_2(sessionTracker.c, 0))
                    // sdk.z is filled only while it is 0. A stored first-launch value such as 5000
                    // is reused as is. A stored 0 means none was saved, so the current time is
                    // written once and used, and later launches keep that first value.
                    if (sdk.z == 0L) {
                        val rawPreferences = z0_2.G(context)
                        var firstLaunch = PreferenceUtils.getLong(rawPreferences, "first_app_launch_ms", 0L)
                        if (firstLaunch == 0L) {
                            firstLaunch = System.currentTimeMillis()
                            PreferenceUtils.putLong(rawPreferences, "first_app_launch_ms", firstLaunch)
                        }
                        sdk.z = firstLaunch
                    }
                    sdk.r.initialize(context)
                    // Core networks are registered before asynchronous network initialization
                    // starts with the same context.
                    NetworkRegistry.registerCoreNetworks()
                    NetworkRegistry.initializeNetworksAsync(context, null)
                    sdk.h()
                    sdk.B.c()
                    Utils.logInfo("BidMachine", "Init Kt")
                    TaskLauncher.launch(StartupScope.scope, null, null, StartupTask(2, null), 3)
                } catch (error: Throwable) {
                    Utils.logError(error)
                }
            }
            23 -> {
                val deviceInfo = c as DeviceInfo
                val model = deviceInfo.getModel()
                val builder = d as InitRequest.Builder
                // Model and hardware version are each set only when non-null, so a missing value
                // leaves that builder field unset instead of passing null to a setter.
                if (model != null) {
                    builder.setModel(model)
                }
                val hwv = deviceInfo.getHWV()
                if (hwv != null) {
                    builder.setHwv(hwv)
                }
            }
            24 -> {
                val sender = c as ReportSender
                try {
                    // The sender's destination is rescheduled at HIGHEST priority, whatever its
                    // own priority was. Any Exception from this attempt is ignored.
                    val transport = sender.transport
                    val priority = SendPriority.HIGHEST
                    val sendContext = (transport.destination as SendContext).withPriority(priority)
                    SendRuntime.getInstance().scheduler.schedule(sendContext, 1)
                } catch (ignored: Exception) {
                }
                (d as CountDownLatch).countDown()
            }
            25 -> {
                val callback = c as com.google.ads.mediation.e_2
                val errorType = SdkError.MEDIATION_ERROR
                val loadError: AdError = d as LoadAdError
                val code = loadError.code
                val message = loadError.message
                // The code and message of the load error are copied into an SdkError of type
                // MEDIATION_ERROR, which then fails the GamAd held by the callback.
                val error = SdkError(errorType, code, message)
                (callback.d as AdLoadListener).onLoadFailed(callback.c as GamAd, error)
            }
            // The ad value is converted with GamUtils.convertAdValue before it reaches the
            // listener. The else branch does the same for interstitial forwarders.
            26 -> (c as PaidEventForwarder).listener.onPaidEvent(GamUtils.convertAdValue(d as AdValue))
            27 -> {
                val callback = c as InterstitialLoadCallback
                val interstitialAd: InterstitialAd? = d as AdManagerInterstitialAd?
                var result: LoadResult? = null
                // A null ad still reaches onLoaded, with a null LoadResult. Only a non-null ad
                // yields a price from extractPrice, which is given the ad and a fixed list of
                // names, and the text of its response info.
                if (interstitialAd != null) {
                    val price = GamUtils.extractPrice(
                        interstitialAd,
                        arrayOf("zzc", "zza", "a", "a", "k", "ae")
                    )
                    val responseInfo = interstitialAd.responseInfo.toString()
                    result = LoadResult(price, responseInfo)
                }
                val ad = callback.interstitialAd as GamInterstitialAd
                // The result is stored on the wrapper before onLoaded, so the listener can read it
                // from the ad.
                ad.setLoadResult(result)
                (callback.loadListener as AdLoadListener).onLoaded(ad, result)
            }
            // Uses the same error mapping as branch 25, but reports against the callback's
            // interstitial wrapper through its load listener.
            28 -> {
                val callback = c as InterstitialLoadCallback
                val errorType = SdkError.MEDIATION_ERROR
                val loadError: AdError = d as LoadAdError
                val code = loadError.code
                val message = loadError.message
                val error = SdkError(errorType, code, message)
                (callback.loadListener as AdLoadListener).onLoadFailed(callback.interstitialAd as GamInterstitialAd, error)
            }
            else -> (c as InterstitialPaidEventForwarder).listener.onPaidEvent(GamUtils.convertAdValue(d as AdValue))
        }
    }
}
