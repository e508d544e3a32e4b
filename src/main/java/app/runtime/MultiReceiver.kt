/*
 * A single BroadcastReceiver whose type code, fixed at construction, decides how each broadcast is
 * handled and which class obj must be. Most branches cast obj and read the intent or the device
 * state. They then either update that object directly or hand work to its executor, a handler or
 * the main looper. The two network branches share networkType, which turns the active connection
 * into an integer code for a NetworkTypeObserver. Many branches dereference context or intent with
 * !!, so those branches need both to be non-null.
 */
package app.runtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.work.impl.constraints.trackers.BatteryChargingTracker
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import app.callbacks2.DispatchRunnable
import app.chat.util.SplitInstallListenerRegistry
import app.chat.util.SplitInstallSessionState
import app.chat.util.SplitServiceRegistry
import app.chat.util.SplitIngestionCallback
import app.lock.service.CallbackDispatcher
import app.util3.SplitCompatHolder
import com.jallania.applockpro.features.service.AppLockService
import com.smaato.sdk.ng.DeviceInfo
import handlers.HandlerHolder
import ingest.SplitIngestor
import jobs.JobDispatcher
import jobs.JobEvent
import jobs.JobTarget
import network.NetworkTypeObserver
import monitor.StateMonitor
import tasks.TaskRunnable
import updates.UpdateController
import java.util.concurrent.Executor
import org.json.JSONException
import org.json.JSONObject

class MultiReceiver(
    val obj : Any?,
    val type : Int
) : BroadcastReceiver() {



    // Maps the active connection to the network type code handed to the observers.
    private fun networkType(context: Context, sdkInt : Int): Int {
        // Returns 0 when there is no ConnectivityManager, when reading network info throws a
        // SecurityException, or when an NR subtype is seen below Android Q. It returns 1 when not
        // connected, 2 for Wi-Fi and IWLAN, 7 for Ethernet and 8 for any other connection type.
        val connectivityManager = (
                context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager?) ?: return 0

        val activeNetworkInfo =
            try {
                connectivityManager.activeNetworkInfo
            } catch (e: SecurityException) {
                return 0
            }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            return 1
        }
        // Mobile connections are split by subtype. GPRS and EDGE give 3, and the listed UMTS
        // through TD-SCDMA subtypes give 4. LTE gives 5, the same as WiMAX, and NR gives 9 from
        // Android Q on. Unlisted subtypes give 6.
        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI ->
                when (activeNetworkInfo.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE -> 3

                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4

                    TelephonyManager.NETWORK_TYPE_LTE -> 5
                    TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                    TelephonyManager.NETWORK_TYPE_NR -> if (sdkInt < Build.VERSION_CODES.Q) {
                        0
                    } else {
                        9
                    }

                    else -> 6
                }

            ConnectivityManager.TYPE_WIMAX -> 5
            ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }



    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> {
                // Util.SDK_INT is the device API level.
                val networkType = networkType(context!!, Util.SDK_INT)
                val observer = obj as NetworkTypeObserver
                // On Android S and later, a code of 5 is not passed straight to the observer.
                // Instead, a NetworkTelephonyCallback for the observer is registered on the main
                // executor and then unregistered. If either call throws a RuntimeException, the
                // observer gets 5.
                if (Util.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService((Context.TELEPHONY_SERVICE)) as TelephonyManager
                        val networkTypeCallback = NetworkTelephonyCallback(observer, 0)

                        (telephonyManager)
                            .registerTelephonyCallback(context.mainExecutor, networkTypeCallback)
                        telephonyManager.unregisterTelephonyCallback(networkTypeCallback)
                    } catch (e: RuntimeException) {
                        observer.updateNetworkType(5)
                    }
                } else {
                    observer.updateNetworkType(networkType)
                }
            }

            1 -> {
                // A null intent or a null action makes this branch do nothing.
                val action = if (intent != null) intent.action else null
                // Broadcasts for a package update carry EXTRA_REPLACING as true and are ignored,
                // so only fresh installs are recorded.
                if (action != null && action.hashCode() == 1544582882 && action == "android.intent.action.PACKAGE_ADDED" && !intent!!.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                    val service = obj as AppLockService
                    // dataString has the form package:name, so stripping the scheme turns
                    // package:com.example.app into com.example.app.
                    service.newInstalledApps.add(intent.dataString!!.replace("package:", "", false))
                    service.preloadNewAppAd()
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val tracker = obj as BroadcastReceiverConstraintTracker<Boolean>
                // The tracker's class picks the broadcast family: power connection, battery low or
                // okay, anything else for storage. A missing action returns early; unlisted
                // actions change nothing.
                when (tracker) {
                    is BatteryChargingTracker -> {
                        val action = intent!!.action ?: return
                        androidx.work.Logger.get()
                        // Both the power-connection actions and the charging-state actions are
                        // accepted, so a broadcast from either family sets the same state.
                        when (action) {
                            "android.intent.action.ACTION_POWER_DISCONNECTED", "android.os.action.DISCHARGING" -> {
                                tracker.state = false
                            }

                            "android.os.action.CHARGING", "android.intent.action.ACTION_POWER_CONNECTED" -> {
                                tracker.state = true
                            }
                        }
                    }

                    is BatteryNotLowTracker -> {
                        if (intent!!.action == null) {
                            return
                        }
                        androidx.work.Logger.get()
                        when (intent.action) {
                            "android.intent.action.BATTERY_LOW" -> tracker.state = false
                            "android.intent.action.BATTERY_OKAY" -> tracker.state = true
                        }
                    }

                    else -> {
                        if (intent!!.action == null) {
                            return
                        }
                        androidx.work.Logger.get()
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_OK" -> tracker.state = true
                            "android.intent.action.DEVICE_STORAGE_LOW" -> tracker.state = false
                        }
                    }
                }
            }

            // The work goes to the observer's executor as a CallbackDispatcher holding this
            // receiver and the context, so onReceive returns without running it.
            3 -> ((obj as NetworkTypeObserver).executor as Executor).execute(
                CallbackDispatcher(26, this, context)
            )


            4 -> {
                // isInitialStickyBroadcast is true for the cached sticky intent delivered at
                // registration, so capabilities are re-read only for broadcasts that arrive
                // afterwards.
                if (!isInitialStickyBroadcast) {
                    // The receiver's audio attributes and routed device are private; the public
                    // lookup reads the same sticky HDMI broadcast with the default ones.
                    val receiver = obj as AudioCapabilitiesReceiver
                    receiver.overrideCapabilities(AudioCapabilities.getCapabilities(context!!))
                }
            }

            // Same handling as type 4.
            5 -> {
                if (!isInitialStickyBroadcast) {
                    val receiver = obj as AudioCapabilitiesReceiver
                    receiver.overrideCapabilities(AudioCapabilities.getCapabilities(context!!))
                }
            }

            6 -> {
                val eventArgs = JSONObject()
                // A missing event_args bundle leaves the arguments empty.
                val bundleExtra = intent!!.getBundleExtra("event_args")
                if (bundleExtra != null) {
                    for (key in bundleExtra.keySet()) {
                        try {
                            eventArgs.put(key, bundleExtra[key])
                        } catch (e: JSONException) {
                            // values that cannot be stored are skipped
                        }
                    }
                }
                // The name gets a dollar-sign prefix, so open becomes $open. A missing extra
                // becomes $null, because Kotlin string concatenation renders null as the text
                // null.
                val eventName = "\$" + intent.getStringExtra("event_name")
                val tracker = obj as Yf.n_2
                // h receives the arguments and the prefixed name only when d() returns false.
                if (!tracker.d()) {
                    tracker.h(eventArgs, eventName, false)
                }
            }

            7 -> {
                // Skips the sticky intent replayed at registration.
                if (!isInitialStickyBroadcast) {
                    (obj as StateMonitor).refresh()
                }
            }

            8 -> {
                // A missing status extra reads as -1, which counts as not charging.
                val status = intent!!.getIntExtra("status", -1)
                val deviceInfo = obj as DeviceInfo
                // 2 = charging, 5 = full
                DeviceInfo.f(deviceInfo, status == 2 || status == 5)
                // The check and the post both run while holding the lock object returned by
                // DeviceInfo.c. The post goes to the main looper, so the CallbackRunnable runs on
                // the main thread with the context from DeviceInfo.b.
                synchronized(DeviceInfo.c(deviceInfo)) {
                    val current = obj as DeviceInfo
                    val appContext = DeviceInfo.b(current)
                    if (appContext != null && DeviceInfo.d(current)) {
                        Handler(Looper.getMainLooper()).post(androidx.room.CallbackRunnable(29, this, appContext))
                    }
                }
            }

            9 -> {
                // The receiver unregisters itself before dispatching, so it handles one broadcast
                // per registration; unregisterReceiver throws IllegalArgumentException if the
                // receiver is not registered with this context.
                context!!.unregisterReceiver(this)
                JobDispatcher.dispatch(JobEvent.BROADCAST, obj as JobTarget)
            }

            // Ignores context and intent and only calls the UpdateController.
            10 -> (obj as UpdateController).onBroadcastReceived()

            11 -> {
                // Same flow as type 0, except the NetworkTelephonyCallback is created with 2
                // instead of 0.
                val network = networkType(context!!, Util.SDK_INT)
                val tracker = obj as NetworkTypeObserver
                if (Util.SDK_INT >= Build.VERSION_CODES.S && network == 5) {
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                            as TelephonyManager
                        val networkTypeCallback = NetworkTelephonyCallback(tracker, 2)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor, networkTypeCallback)
                        telephonyManager.unregisterTelephonyCallback(networkTypeCallback)

                    } catch (e: RuntimeException) {
                        tracker.updateNetworkType(5)
                    }

                } else {
                    tracker.updateNetworkType(network)
                }
            }

            12 -> {
                val listenerRegistry = obj as SplitInstallListenerRegistry
                // Without a session_state bundle, nothing happens.
                val extras = intent!!.getBundleExtra("session_state")
                if (extras != null) {
                    val splitInstallSessionState = SplitInstallSessionState.fromBundle(extras)
                    listenerRegistry.logger.info(
                        "ListenerRegistryBroadcastReceiver.onReceive: %s",
                        splitInstallSessionState
                    )
                    // If the session status is 3 and an ingestor is present, the session's split
                    // file intents go through a TaskRunnable on the ingestor's executor, and a
                    // callback built from the registry, state, intent and context receives the
                    // outcome. Any other status, or a missing ingestor, notifies the listeners
                    // immediately.
                    val splitInstallService = SplitServiceRegistry.current.get() as SplitIngestor?
                    if (splitInstallSessionState.status == 3 && splitInstallService != null) {

                        val ingestionCallback = SplitIngestionCallback(
                            listenerRegistry,
                            splitInstallSessionState,
                            intent,
                            context
                        )

                        // Throws before the task is queued when SplitCompatHolder has no active
                        // instance.
                        if (SplitCompatHolder.activeInstance.get() == null) {
                            throw IllegalStateException("Ingestion should only be called in SplitCompat mode.")
                        }

                        val ingestionTask = TaskRunnable(
                            splitInstallService, splitInstallSessionState.splitFileIntents, ingestionCallback, false, 20
                        )

                        splitInstallService.executor.execute(ingestionTask)
                    }
                    else {
                        listenerRegistry.notifyListeners(splitInstallSessionState)
                    }
                }
            }

            else -> {
                (obj as HandlerHolder).let {
                    (it.handler as Handler).post(
                        DispatchRunnable(
                            it,
                            20
                        )
                    )
                }
            }
        }
    }

}
