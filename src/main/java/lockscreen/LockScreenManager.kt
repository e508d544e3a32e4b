package lockscreen

import android.app.Dialog
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.applock.overlay.CollectFlowTask
import app.applock.overlay.ObserveLockStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.applock.overlay.LockOverlayController
import app.home.ui.LockScreenOverlayView
import app.settings.listeners.NewAppAlertDialog
import foreground.ForegroundEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import tr.com.sytavex.common.ads.common.AdIsShowingDialog
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager

/**
 * The lock engine AppLockService talks to: it reports which app comes to the front and shows or
 * dismisses the lock screen through LockOverlayController, which holds the overlay window, the
 * relock timer and the ad dialog.
 */
class LockScreenManager(
    val context: Context,
    val overlayController: LockOverlayController,
    val settingsDataManager: SettingsDataManager,
    val premiumManager: PremiumManager,
    val analyticsFacade: AnalyticsFacade,
    val adsHolder: AdsHolder,
) {

    /**
     * Set when the user leaves the lock screen for the launcher with a home gesture.
     */
    class GestureState {
        val homePressed = AtomicBoolean(false)
    }

    val gestureState = GestureState()

    /**
     * The new-app alert currently shown, if any.
     */
    var dialog: Dialog? = null

    /**
     * The package of the last showLockScreen call.
     */
    var lastLockRequest: String? = null

    /**
     * The package the lock screen was last shown for.
     */
    val lockedPackage: String?
        get() = overlayController.foregroundPackage

    /**
     * Reset to 0 when the lock screen is left, so the next lock of any app is not held back by a
     * running relock timer.
     */
    var retryCount: Int
        get() = overlayController.realockState
        set(value) {
            overlayController.realockState = value
        }

    var countDownTimer: CountDownTimer?
        get() = overlayController.timer
        set(value) {
            overlayController.timer = value
        }

    var adIsShowingDialog: AdIsShowingDialog?
        get() = overlayController.adDialog
        set(value) {
            overlayController.adDialog = value
        }

    var lockView: LockScreenOverlayView?
        get() = overlayController.overlayView
        set(value) {
            overlayController.overlayView = value
        }

    /**
     * Every app that comes to the front, read from UsageStatsManager's event log every
     * POLL_INTERVAL_MS. Needs the usage access permission; without it the query returns no events.
     */
    val foregroundEvents: Flow<ForegroundEvent> = flow {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // ACTIVITY_RESUMED replaced MOVE_TO_FOREGROUND in API 29; both are 1.
        val foregroundType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UsageEvents.Event.ACTIVITY_RESUMED
        } else {
            @Suppress("DEPRECATION")
            UsageEvents.Event.MOVE_TO_FOREGROUND
        }
        var since = System.currentTimeMillis()
        val event = UsageEvents.Event()
        while (true) {
            val now = System.currentTimeMillis()
            val events = usageStatsManager.queryEvents(since, now)
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == foregroundType && event.packageName != null) {
                    overlayController.appForegroundObservable.foregroundFlow.value = event.packageName
                    emit(ForegroundEvent(event.packageName, event.className ?: ""))
                }
            }
            since = now
            delay(POLL_INTERVAL_MS)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Called by AppLockService.onCreate: the overlay's window work and the unlock observers run on
     * the service's lifecycle, and the overlay view is built once, to be added and removed on each
     * lock and unlock.
     */
    fun attach(owner: LifecycleOwner) {
        overlayController.lifecycleOwner = owner
        overlayController.refreshOverlay()
        @Suppress("UNCHECKED_CAST")
        owner.lifecycleScope.launch(
            Dispatchers.Main,
            block = ObserveLockStateCoroutine(owner, overlayController, null) as suspend CoroutineScope.() -> Unit,
        )
        // Fingerprint results from FingerPrintActivity unlock or shake the overlay.
        owner.lifecycleScope.launch(Dispatchers.Main) { CollectFlowTask(overlayController).execute() }
    }

    fun isShowing(): Boolean = overlayController.isOverlayShowing()

    /**
     * Hands the package to LockOverlayController, which checks the lock status, lock-timer window
     * and relock timer settings and then adds the overlay (or starts OverlayActivity for settings
     * and the package installer).
     */
    fun showLockScreen(packageName: String) {
        lastLockRequest = packageName
        // The controller queues its window work on this owner's scope.
        if (overlayController.lifecycleOwner == null) {
            overlayController.lifecycleOwner = ProcessLifecycleOwner.get()
        }
        overlayController.lockIfNeeded(packageName)
    }

    /**
     * Removes the lock overlay without recording an unlock.
     */
    fun dismissLockScreen() {
        overlayController.trackOverlayShown()
    }

    /**
     * Finishes the tasks of activity (the lock activity) and logs reason as their source.
     */
    fun logDismiss(activity: String, reason: String) {
        Timber.tag("LockScreenManager").d("dismiss $activity: $reason")
        overlayController.openActivity(activity, reason)
    }

    fun showNewAppAlert(packageName: String) {
        dialog?.dismiss()
        dialog = NewAppAlertDialog(
            context,
            packageName,
            adsHolder,
            analyticsFacade,
            settingsDataManager,
            premiumManager.getPremium(),
        ).also { it.show() }
    }

    companion object {
        const val POLL_INTERVAL_MS = 300L
    }
}
