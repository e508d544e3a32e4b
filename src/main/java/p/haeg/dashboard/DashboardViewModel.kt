/*
 * Builds the content of an integration dashboard as four lists of sections, one per tab (general
 * info, mediation status, ad networks, features), each held in a private MutableStateFlow and
 * exposed read-only. initialize calls the four setup functions, each of which starts its own
 * coroutine, returns early if its state already holds sections and otherwise writes a freshly
 * built list. Feature rows carry getter and setter lambdas over SdkSettings, and the time limit
 * toggles clear and rebuild the general and ad network tabs. logDashboardInfo reads the current
 * value of every flow, adds device, app and timestamp data, and logs it all as JSON.
 */
package p.haeg.dashboard

import android.os.Build
import androidx.lifecycle.ViewModel
import com.appharbr.sdk.R
import com.appharbr.sdk.engine.AdSdk
import com.appharbr.sdk.engine.AppHarbr
import com.appharbr.sdk.engine.adformat.AdFormat
import com.appharbr.unity.mediation.AHUnityMediators
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DashboardViewModel : ViewModel() {

    /**
     * Refers to AHUnityMediators only after isClassAvailable reports the class by name, so the
     * Unity mediation class is touched only when present; otherwise the result is null, and
     * buildSdkInfo then leaves out the Unity row.
     */
    fun getUnityPluginVersion(): String? {
        return if (isClassAvailable("com.appharbr.unity.mediation.AHUnityMediators")) {
            AHUnityMediators.getUnityVersion()
        } else null
    }

    /**
     * Starts empty; the setup functions treat an empty list as "not built yet", so emptyList()
     * doubles as the rebuild signal.
     */
    private val generalInfoState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val generalInfoFlow: StateFlow<List<DashboardSection>> = generalInfoState.asStateFlow()

    private val adNetworksState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val adNetworksFlow: StateFlow<List<DashboardSection>> = adNetworksState.asStateFlow()

    private val featuresState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val featuresFlow: StateFlow<List<DashboardSection>> = featuresState.asStateFlow()

    private val statusState = MutableStateFlow<List<DashboardSection>>(emptyList())
    val statusFlow: StateFlow<List<DashboardSection>> = statusState.asStateFlow()

    /**
     * Read when the mediation tab is built and when info is logged, so setAdSdk should run before
     * initialize for the mediation title to be filled in.
     */
    private var adSdk: AdSdk? = null
    private var initJob: Job? = null

    fun initialize() {
        // The four setup calls are issued together, and each writes only its own state.
        // SdkSettings.initCount is increased once per initialize call, after all four setup calls
        // have returned.
        initJob = CoroutineProvider.scope().launch {
            val generalJob = async { setupGeneralInfoTab() }
            val statusJob = async { setupMediationStatusTab() }
            val adsJob = async { setupAdNetworkTab() }
            val featuresJob = async { setupFeaturesTestTab() }
            awaitAll(
                generalJob,
                statusJob,
                adsJob,
                featuresJob
            )
            SdkSettings.initCount++
        }
    }

    fun logDashboardInfo() {
        // Takes a snapshot of what the tabs hold right now, in the order general, status, ad
        // networks, features; a tab that has not been built adds nothing.
        val sections = generalInfoFlow.value +
                statusFlow.value +
                adNetworksFlow.value +
                featuresFlow.value

        val dashboardInfo = DashboardInfo(
            adSdk,
            SdkSettings.initCount,
            userFriendlyTimestamp(),
            buildDeviceInfo(),
            buildAppIdentity(),
            sections
        )
        DashboardLogger.log(
            key = LogKey.INTEGRATION_DASHBOARD_INFO,
            message = dashboardInfo.toJson(AppHarbr.getContext()).toString()
        )
    }

    /**
     * Returns early when the tab already has content, so a rebuild works only if adNetworksState
     * is first set to an empty list.
     */
    private fun setupAdNetworkTab() = CoroutineProvider.scope().launch {
        if (adNetworksState.value.isNotEmpty()) return@launch
        adNetworksState.update {
            // One row per registry entry; the interstitial and rewarded columns are null when the
            // limit map is absent or has no entry for that sdk.
            val adNetworkRows = AdSdkRegistry.all().map { (sdk, adapter) ->
                DashboardRow.AdNetwork(
                    adSdkName(sdk),
                    adapter.getAdapterVersion(),
                    adapter.getSdkVersionRange(),
                    SdkSettings.timeLimits.interstitialLimits?.get(sdk)?.toString(),
                    SdkSettings.timeLimits.rewardedLimits?.get(sdk)?.toString(),
                    adapter.getAdapterStatus()
                )
            }
            listOf(
                DashboardSection(
                    title = UiText.Resource(R.string.ah_ad_networks),
                    rows = adNetworkRows.sortedBy { it.name },
                    sectionType = DashboardSectionType.AD_NETWORKS
                )
            )
        }
    }

    private fun setupFeaturesTestTab() = CoroutineProvider.scope().launch {
        if (featuresState.value.isNotEmpty()) return@launch
        featuresState.update {
            // Each Feature pairs a getter lambda, which reads the live setting, with a setter
            // lambda, which applies a toggle, so the row always shows SdkSettings rather than a
            // cached flag.
            val rows = listOf(
                DashboardRow.Feature(
                    UiText.Resource(R.string.ah_block_all),
                    UiText.Resource(R.string.ah_block_all_desc),
                    { SdkSettings.isBlockAllEnabled },
                    { enabled ->
                        SdkSettings.isBlockAllEnabled = enabled
                        // Block all and report all are kept mutually exclusive: turning one on
                        // switches the other off, while turning one off leaves the other
                        // unchanged.
                        if (enabled) SdkSettings.isReportAllEnabled = false
                    }
                ),
                DashboardRow.Feature(
                    UiText.Resource(R.string.ah_report_all),
                    UiText.Resource(R.string.ah_report_all_desc),
                    { SdkSettings.isReportAllEnabled },
                    { enabled ->
                        SdkSettings.isReportAllEnabled = enabled
                        if (enabled) SdkSettings.isBlockAllEnabled = false
                    }
                ),
                DashboardRow.Feature(
                    UiText.Resource(R.string.ah_dashboard_tli),
                    UiText.Resource(R.string.ah_dashboard_tli_desc),
                    { SdkSettings.isEnabled(AdFormat.INTERSTITIAL) },
                    { enabled ->
                        SdkSettings.setEnabled(AdFormat.INTERSTITIAL, enabled)
                        // Rebuild the tabs that show time limit values
                        generalInfoState.update { emptyList() }
                        // Both states must be emptied before the setup calls below, because each
                        // setup returns early when its state is non-empty and would otherwise keep
                        // the old time limit values.
                        adNetworksState.update { emptyList() }
                        setupGeneralInfoTab()
                        setupAdNetworkTab()
                    }
                ),
                DashboardRow.Feature(
                    UiText.Resource(R.string.ah_dashboard_tlr),
                    UiText.Resource(R.string.ah_dashboard_tlr_desc),
                    { SdkSettings.isEnabled(AdFormat.REWARDED) },
                    { enabled ->
                        SdkSettings.setEnabled(AdFormat.REWARDED, enabled)
                        // Rebuild the tabs that show time limit values
                        generalInfoState.update { emptyList() }
                        // Same ordering as the interstitial toggle: clear first, then rebuild, or
                        // the early return in each setup skips the refresh.
                        adNetworksState.update { emptyList() }
                        setupGeneralInfoTab()
                        setupAdNetworkTab()
                    }
                )
            )
            listOf(
                DashboardSection(
                    sectionType = DashboardSectionType.FEATURES,
                    title = UiText.Plain(""),
                    rows = rows,
                )
            )
        }
    }

    private fun setupGeneralInfoTab() = CoroutineProvider.scope().launch {
        if (generalInfoState.value.isNotEmpty()) return@launch
        // The three sections are built concurrently, but awaitAll returns them in argument order,
        // so the tab always reads app info, then SDK info, then initialization status.
        generalInfoState.update {
            awaitAll(
                async { buildAppInfo() },
                async { buildSdkInfo() },
                async { buildInitStatus() }
            )
        }
    }

    private fun setupMediationStatusTab() = CoroutineProvider.scope().launch {
        // Unlike the other tabs, this one is never cleared here, so once built it keeps the adSdk
        // title and statuses from that moment.
        if (statusState.value.isNotEmpty()) return@launch
        statusState.update { listOf(buildMediations()) }
    }

    fun setAdSdk(sdk: AdSdk?) {
        adSdk = sdk
    }

    private fun buildSdkInfo(): DashboardSection {
        // Both values come from local storage under fixed keys; a missing config entry falls back
        // to an empty string, which is shown as is.
        val blocklistTimestamp = AlertInIncorrectAdapter.longStorage().getLong("bdTs")
        val configVersion = AlertInIncorrectAdapter.stringStorage().getString("config_js", "")
        val rows = mutableListOf(
            DashboardRow.Info(
                UiText.Resource(R.string.ah_sdk_version),
                UiText.Plain("2.32.1")
            ),
            DashboardRow.Info(
                UiText.Resource(R.string.ah_blocklist_version),
                UiText.Plain(blocklistTimestamp.toString())
            ),
            DashboardRow.Info(
                UiText.Resource(R.string.ah_config_version),
                UiText.Plain(configVersion)
            )
        )
        val unityVersion = getUnityPluginVersion()
        // The Unity row is added only for a non-null, non-blank version, so apps without the Unity
        // plugin show three rows.
        if (unityVersion != null && !unityVersion.isBlank()) {
            rows.add(
                DashboardRow.Info(
                    UiText.Resource(R.string.unity_plugin_version),
                    UiText.Plain(unityVersion)
                )
            )
        }

        return DashboardSection(
            title = UiText.Resource(R.string.ah_appharbr_info),
            rows = rows,
            sectionType = DashboardSectionType.GENERAL_INFO
        )
    }

    private fun buildAppIdentity(): AppIdentity {
        val appVersion = AppInfo.version()
        // A missing version code stays null instead of becoming the string "null".
        val versionCode = AppInfo.versionCode()?.toString()

        return AppIdentity(appVersion, versionCode)
    }

    private fun buildAppInfo(): DashboardSection {
        val rows = listOf(
            DashboardRow.Info(
                UiText.Resource(R.string.ah_bundle_id),
                UiText.Plain(AppInfo.bundleId().orEmpty())
            ),
            DashboardRow.Info(
                UiText.Resource(R.string.ah_app_version),
                UiText.Plain(AppInfo.version().orEmpty())
            ),
        )
        return DashboardSection(
            title = UiText.Resource(R.string.ah_app_info),
            rows = rows,
            sectionType = DashboardSectionType.GENERAL_INFO
        )
    }

    private fun buildDeviceInfo(): DeviceInfo {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Manufacturer and model are joined with a single space into one device label.
        val deviceName = "$manufacturer $model"
        val osVersion = Build.VERSION.RELEASE

        return DeviceInfo(
            deviceInfo = deviceName,
            osInfo = osVersion,
        )
    }

    private fun userFriendlyTimestamp(): String {
        val currentDate = Date()
        // Formats the local time with Locale.getDefault() and appends the numeric zone offset from
        // the Z pattern, for example +0200.
        return SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss Z",
            Locale.getDefault()
        ).format(currentDate)
    }

    private fun buildInitStatus(): DashboardSection {
        val initStatus = DashboardData.initializationState.toString()
        val muteAutoPlaySound = SettingValue.from(isAutoPlayMuted()).toUiText()

        // No limit -> off, global limit -> on, otherwise the configured seconds
        val interstitialLimit: SettingValue? = when {
            // Branch order matters: disabled beats global, and only an enabled, non-global limit
            // falls through to the per-network map.
            !SdkSettings.timeLimits.interstitialLimitEnabled -> SettingValue.Off
            SdkSettings.timeLimits.interstitialLimitGlobal -> SettingValue.On
            else -> SdkSettings.timeLimits.interstitialLimits?.values?.firstOrNull()?.let { seconds ->
                SettingValue.Custom("$seconds ${if (seconds < 2) "second" else "seconds"}")
            }
        }
        val interstitialText = interstitialLimit?.toUiText()

        val rewardedLimit: SettingValue? = when {
            !SdkSettings.timeLimits.rewardedLimitEnabled -> SettingValue.Off
            SdkSettings.timeLimits.rewardedLimitGlobal -> SettingValue.On
            else -> SdkSettings.timeLimits.rewardedLimits?.values?.firstOrNull()?.let { seconds ->
                SettingValue.Custom("$seconds ${if (seconds < 2) "second" else "seconds"}")
            }
        }
        val rewardedText = rewardedLimit?.toUiText()

        val debugEnabled = SettingValue.from(SdkSettings.isDebugEnabled).toUiText()

        val rows = mutableListOf(
            DashboardRow.Info(
                UiText.Resource(R.string.ah_initialization_state),
                UiText.Plain(initStatus)
            ),
            DashboardRow.Info(
                UiText.Resource(R.string.ah_mute_auto_play_sound),
                muteAutoPlaySound
            )
        )
        // The time limit row is left out when no SettingValue was produced or its text has no
        // value, so the section has three to five rows.
        if (interstitialText != null && interstitialText.hasValue()) {
            rows += DashboardRow.Info(
                UiText.Resource(R.string.ah_interstitial_time_limit),
                interstitialText
            )
        }
        if (rewardedText != null && rewardedText.hasValue()) {
            rows += DashboardRow.Info(
                UiText.Resource(R.string.ah_rewarded_time_limit),
                rewardedText
            )
        }
        rows += DashboardRow.Info(
            UiText.Resource(R.string.ah_debug_enabled),
            debugEnabled
        )

        return DashboardSection(
            title = UiText.Resource(R.string.ah_sdk_initialization_status),
            rows = rows,
            sectionType = DashboardSectionType.GENERAL_INFO
        )
    }

    private fun buildMediations(): DashboardSection {
        // A null adSdk gives an empty title rather than leaving the title out.
        val title = UiText.Plain(adSdk?.let { adSdkName(it) } ?: "")
        val adapterStatusRows = listOf(
            AdFormat.BANNER,
            AdFormat.INTERSTITIAL,
            AdFormat.REWARDED,
            AdFormat.NATIVE
        ).map { adFormat ->
            val rows = mutableListOf<DashboardRow>()
            // Each format block holds a title row, an init status, an impression status, a time
            // limit status for interstitial and rewarded only, and a mediation list: 4 + 5 + 5 + 4
            // = 18 rows in all.
            rows.add(DashboardRow.AdFormatTitle(adFormat))
            // A format with no recorded status shows the matching WAITING value instead of being
            // skipped, so every block keeps the same shape.
            val status = DashboardData.initializationStatus[adFormat] ?: FormatStatus.WAITING_INIT
            val impressionStatus =
                DashboardData.impressionStatus[adFormat] ?: FormatStatus.WAITING_IMPRESSION
            rows.add(DashboardRow.Status(status))
            rows.add(DashboardRow.Status(impressionStatus))
            if (adFormat == AdFormat.INTERSTITIAL || adFormat == AdFormat.REWARDED) {
                rows.add(
                    DashboardRow.Status(
                        DashboardData.timeLimitStatus[adFormat] ?: FormatStatus.WAITING_TIME_LIMIT
                    )
                )
            }
            // A format with no recorded mediation names still gets a MediationList row, holding an
            // empty list.
            rows.add(DashboardRow.MediationList((DashboardData.mediationNames[adFormat] ?: emptySet()).toList()))
            rows
        }
        // Flattening joins the four format blocks into one row list in the order banner,
        // interstitial, rewarded, native.
        return DashboardSection(
            title,
            adapterStatusRows.flatten(),
            sectionType = DashboardSectionType.MEDIATIONS
        )
    }

}
