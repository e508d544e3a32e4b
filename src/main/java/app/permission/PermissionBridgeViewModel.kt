package app.permission

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garreTia.GarreTiaInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsLogger
import tr.com.sytavex.common.analytics.firebase.Analytics

class PermissionBridgeViewModel(
    val context: Context,
    private val garreTiaManager: GarreTiaInitializer
) : ViewModel() {
    /**
     * With replay = 1, a collector that subscribes after the emit still receives the last
     * open-settings event.
     */
    private val eventsChannel = MutableSharedFlow<Unit>(replay = 1)
    val eventsFlow = eventsChannel as SharedFlow<Unit>
    /**
     * There is no replay, so a grant reaches only the collectors active when it happens.
     */
    private val checkResults = MutableSharedFlow<Unit>()
    val checkResultsFlow = checkResults as SharedFlow<Unit>
    internal val completions get() = checkResults
    /**
     * Answers of the permission checks for the bridge screen: true when granted. With replay = 1,
     * a screen that starts collecting after the check still receives its answer.
     */
    private val overlayGranted = MutableSharedFlow<Boolean>(replay = 1)
    val overlayPermissionGranted = overlayGranted as SharedFlow<Boolean>
    private val usageGranted = MutableSharedFlow<Boolean>(replay = 1)
    val usagePermissionGranted = usageGranted as SharedFlow<Boolean>
    /** The usage request's effects (PanelConsentFlow); the screen opens the settings from usagePermissionGranted. */
    internal val permissionEffects = MutableSharedFlow<PermissionEffect>()
    internal val garreTiaInitializer get() = garreTiaManager
    private var checkJob: Job? = null
    private var stopped = false

    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val list = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }

    fun openUsageAccess(intent: Intent) {
        AnalyticsLogger.getInstance().debug("PermissionBridgeViewModel", "openUsageAccess")
        viewModelScope.launch {
            if (canResolveIntent(context, intent)) {
                eventsChannel.emit(Unit)
                // 200 selects the usage-stats check.
                startSettingsCheck(200)
            }
        }
    }

    /**
     * 100 polls the overlay permission and 200 polls usage stats. Any other value never reports a
     * grant and loops until stopped. Each call cancels an earlier job and replaces checkJob.
     */
    fun startSettingsCheck(checkType: Int) {
        AnalyticsLogger.getInstance().debug("PermissionBridgeViewModel", "startSettingsCheckLoop $checkType - start")
        checkJob?.cancel()
        checkJob = viewModelScope.launch {
            if (!isActive || stopped) return@launch
            delay(1000)
            // Polls once a second until the permission is granted or the check is stopped
            while (true) {
                val isGranted = when (checkType) {
                    100 -> withContext<Boolean>(Dispatchers.IO) {
                        Settings.canDrawOverlays(context)
                    }
                    200 -> withContext<Boolean>(Dispatchers.IO) {
                        isUsageAccessGranted()
                    }
                    else -> false
                }
                if (isGranted) break
                if (!isActive || stopped) return@launch
                delay(1000)
            }
            if (checkType == 100) {
                Analytics.instance().permissionAllowed(context, "over_draw")
                overlayGranted.emit(true)
            } else if (checkType == 200) {
                Analytics.instance().permissionAllowed(context, "usage_stats")
                // GarreTia is initialised only after usage stats are granted.
                garreTiaManager.initGarreTia(true)
                usageGranted.emit(true)
            }
            checkResults.emit(Unit)
        }
    }

    fun stopPermissionCheck() {
        AnalyticsLogger.getInstance().debug("PermissionBridgeViewModel", "stopPermissionCheck")
        // This does nothing unless a job is running.
        if (checkJob?.isActive == true) {
            // stopped is never reset, so later checks on this instance return without polling.
            stopped = true
            checkJob?.cancel()
            checkJob = null
        }
    }

    private fun isUsageAccessGranted(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Reports whether the overlay permission is granted. When it is not, the grant is polled for
     * while the settings screen is open, and reported once it happens.
     */
    suspend fun checkOverlayPermission() {
        val granted = withContext(Dispatchers.IO) { Settings.canDrawOverlays(context) }
        overlayGranted.emit(granted)
        if (!granted) startSettingsCheck(100)
    }

    /** As [checkOverlayPermission], for usage access. */
    suspend fun checkUsagePermission() {
        val granted = withContext(Dispatchers.IO) { isUsageAccessGranted() }
        // The panel consent comes before the usage request; PanelConsentFlow starts the check.
        if (!granted) PanelConsentFlow(this, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        usageGranted.emit(granted)
    }

    /** The overlay settings screen returned: reports the permission as it is now. */
    fun onOverlayResult() {
        viewModelScope.launch {
            overlayGranted.emit(withContext(Dispatchers.IO) { Settings.canDrawOverlays(context) })
        }
    }

    /** The usage access settings screen returned: reports the permission as it is now. */
    fun onUsageResult() {
        viewModelScope.launch {
            usageGranted.emit(withContext(Dispatchers.IO) { isUsageAccessGranted() })
        }
    }

    /** The bridge screen is gone: the grant is no longer polled for. */
    fun release() {
        stopPermissionCheck()
    }
}
