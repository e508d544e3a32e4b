/*
 * Holds one-time analytics setup: init stores the partner, device, app and origin identifiers,
 * builds a Transport from them and hooks process lifecycle tracking. init must run before
 * reportPermissionEvent. Until then, permission events are logged and dropped. Lifecycle tracking
 * first tries to add a ProcessLifecycleOwner observer by reflection. On any exception it registers
 * ActivityLifecycleTracker instead. The observer keeps a start/stop counter and launches APP_START
 * or APP_STOP reports on an IO coroutine scope when that counter leaves or returns to zero.
 */
package com.telmeto.analytics

import android.app.Application
import android.content.Context

import com.telmeto.AnalyticsEvent
import com.telmeto.AppEventReporter
import com.telmeto.AppLifecycleEvent
import com.telmeto.ActivityLifecycleTracker
import com.telmeto.Storage
import com.telmeto.Transport
import com.telmeto.log.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Reporter {
    /**
     * Set by the first init and never cleared, so later init calls change nothing and the first
     * call's identifiers stay in effect.
     */
    private var initialized = false
    private lateinit var transport: Transport
    private lateinit var storage: Storage

    private lateinit var partnerId: String
    private lateinit var deviceId: String
    private lateinit var partnerAppId: String
    private lateinit var originId: String

    /**
     * Nothing in this object cancels this scope, so work launched by reportAppEvent runs for as
     * long as the process does.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun init(context: Context,
             storage: Storage,
             transportKey: String,
             partnerId: String,
             deviceId: String,
             partnerAppId: String,
             originId: String
    ) {
        if (initialized) return
        initialized = true

        this.partnerId = partnerId
        this.deviceId = deviceId
        this.originId = originId
        this.partnerAppId = partnerAppId

        // The transport gets device id, transport key, origin id and partner id in this order.
        transport = Transport(deviceId, transportKey, originId, partnerId)
        this.storage = storage

        val appContext = context.applicationContext
        // An applicationContext that is not an Application gets no lifecycle tracking at all,
        // though init still succeeds.
        if (appContext is Application) {
            try {
                // ProcessLifecycleOwner is reached through reflection; any failure falls back to activity callbacks
                val processLifecycleOwnerClass = androidx.lifecycle.ProcessLifecycleOwner::class.java
                val getInstanceMethod = processLifecycleOwnerClass.getMethod("get")
                val instance = getInstanceMethod.invoke(null)
                
                // If get returns something that is not a LifecycleOwner, no observer is added, yet
                // the info line below is still logged.
                if (instance is androidx.lifecycle.LifecycleOwner) {
                    val lifecycle = instance.lifecycle
                    val addObserverMethod = lifecycle.javaClass.getMethod("addObserver", androidx.lifecycle.LifecycleObserver::class.java)
                    addObserverMethod.invoke(lifecycle, AnnotationLifecycleObserver)
                }
                Logger.i("SdkLifecycleTracker", "Lifecycle tracking via ProcessLifecycleOwner")
            } catch (e: Exception) {
                // Fallback to ActivityLifecycleCallbacks
                Logger.w("SdkLifecycleTracker", "ProcessLifecycleOwner not available. Error: $e. Falling back.")
                appContext.registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
            }
        } else {
            Logger.w("SdkLifecycleTracker", "Context is not Application. Lifecycle tracking disabled.")
        }
    }

    fun reportPermissionEvent(permissionName: String, granted: Boolean) {
        Logger.d("SdkLifecycleTracker", "Reporting permission event for : $permissionName")
        // Events sent before init are dropped, not queued; the check also keeps the lateinit
        // identifiers and transport from being read before assignment, which would throw.
        if (!initialized) {
            Logger.w("SdkLifecycleTracker", "Reporter not initialized. Skipping event.")
            return
        }

        // The granted flag travels as the string "true" or "false", after the permission name,
        // with a millisecond timestamp first.
        val event = AnalyticsEvent(
            System.currentTimeMillis(),
            partnerId,
            deviceId,
            partnerAppId,
            originId,
            permissionName,
            granted.toString()
        )

        // Sent on the caller's thread, not through scope.
        transport.sendAnalyticsEvent(event)
    }

    private fun reportAppEvent(event: AppLifecycleEvent) {
        scope.launch {
            AppEventReporter(event)
        }
    }

    // --- Observer for ProcessLifecycleOwner ---
    
    private var foregroundCount = 0

    object AnnotationLifecycleObserver : androidx.lifecycle.LifecycleObserver {
        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
        fun onForeground() {
            // Example: the first start sees 0, reports APP_START and leaves 1; a later stop drops
            // it back to 0 and reports APP_STOP.
            if (foregroundCount == 0) {
                Logger.d("SdkLifecycleTracker", "App entered foreground (ProcessLifecycleOwner)")
                reportAppEvent(AppLifecycleEvent.APP_START)
            }
            foregroundCount++
        }

        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
        fun onBackground() {
            foregroundCount--
            if (foregroundCount == 0) {
                Logger.d("SdkLifecycleTracker", "App entered background (ProcessLifecycleOwner)")
                reportAppEvent(AppLifecycleEvent.APP_STOP)
            }
        }
    }
}
