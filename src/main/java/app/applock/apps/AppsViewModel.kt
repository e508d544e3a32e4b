/*
 * Drives the app-lock home screen. It builds a name-sorted list of installed apps, each flagged
 * locked or unlocked, splits it by the search query into locked and unlocked lists, and publishes
 * them through one StateFlow of AppsUiState. That state also carries a promo banner, a reward key
 * counter and dialog flags. UI events enter through onEvent, which updates that state, launches
 * lock and unlock work on ioDispatcher, or pushes one-shot UiEffects into a buffered channel
 * exposed as effects. allApps is rewritten by the ScreenOpened load and by initialLoad, and
 * filterApps alone turns it into the visible lists. Banner rotation keeps its position and
 * exclusions in SettingsDataManager, so the choice carries over between screen openings.
 */
package app.applock.apps

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.AppsUiState
import app.applock.apps.ui.BalloonTipShown
import apps.FeaturePromoDismiss
import apps.FeaturePromoModel
import apps.FeaturePromoOk
import apps.OpenChestEffect
import apps.OpenDetailEffect
import apps.OpenInfoEffect
import app.applock.apps.ui.PromoAction
import app.applock.apps.ui.PromoActionClicked
import apps.Button
import app.applock.apps.ui.PromoType
import app.applock.apps.ui.PromotedRewardClicked
import apps.QueryChanged
import app.applock.apps.ui.ResetRequested
import app.applock.apps.ui.ScreenOpened
import apps.ShowDialogEffect
import apps.ShowMostSecureEffect
import apps.ShowSnackbar
import apps.SwitchPageEffect
import apps.ToggleLock
import apps.ToggleLockAnimationEnded
import apps.UiEffect
import apps.UiEvent
import app.config.AppConfig
import app.message.InfoMessageModel
import app.reward.source.RewardKeysManager
import app.reward.source.RewardSystemRepository
import app.secure.ThemeDataManager
import app.time.UsageStatsSource
import coroutine.state.LockedAppsSyncCallback
import app.applock.apps.models.PromoStatus
import com.jallania.applockpro.R
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import com.jallania.applockpro.features.apps.data.model.AppData
import com.jallania.applockpro.features.apps.data.model.AppDataProvider
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.LoggerHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * The instance itself is passed to lockApp, unlockApp and loadAppIcons, which run against it from
 * outside the class body.
 */
class AppsViewModel(
    val ioDispatcher: CoroutineDispatcher,
    private val appDataProvider: AppDataProvider,
    val useCases: LockedAppsSyncCallback,
    val appUsageManager: UsageStatsSource,
    val usageStatsRepository: UsageStatsRepository,
    val appContext: Context,
    val settingsDataManager: SettingsDataManager,
    val analyticsFacade: AnalyticsFacade,
    private val themeDataManager: ThemeDataManager,
    private val rewardHelper: RewardSystemRepository,
) : ViewModel() {

    /**
     * Set to true as soon as the ScreenOpened load is launched, not when it finishes. A later
     * ScreenOpened only refilters whatever allApps holds at that moment.
     */
    var initialLoadDone = false
    var selectedIntruder: IntruderEntity? = null
    /**
     * Holds the ScreenOpened load job, so a new load cancels the previous one before replacing it.
     */
    private var filterJob: Job? = null
    /**
     * Master list of all apps, sorted case-insensitively by name. The locked-apps collector in
     * initialLoad changes its items' isLocked in place, so filterApps reads the current flags.
     */
    var allApps: List<AppLockItemViewState> = emptyList()
    private val appCache = mutableMapOf<Any, Any>()
    /**
     * True while a banner from updateBanner is on screen. updateBanner skips its work while this
     * is set and a banner is present; dismissal clears it.
     */
    private var bannerShown = false
    /**
     * Only reset in the shown code, when a toggle animation ends.
     */
    var pendingRewardId: String? = null

    /**
     * Starts in the loading state with empty lists, zero keys and the grey key icon until
     * ScreenOpened and updateRewardState fill it in.
     */
    private val mutableUiState = MutableStateFlow(
        AppsUiState(
            isLoading = true,
            query = "",
            unlockedList = emptyList(),
            lockedList = emptyList(),
            featurePromoViewState = null,
            isBalloonTipShown = false,
            unlockWarningDialog = null,
            showWebsiteBlockerDialog = false,
            showRewardFab = false,
            keyCount = 0,
            keyIconId = R.drawable.ic_key_grey,
        )
    )
    val uiState: StateFlow<AppsUiState> = mutableUiState

    /**
     * With a BUFFERED channel, trySend in sendEffect can queue effects while no collector is
     * attached. receiveAsFlow hands each effect to a single collector.
     */
    private val effectChannel = Channel<UiEffect>(Channel.BUFFERED)
    val effects: Flow<UiEffect> = effectChannel.receiveAsFlow()

    init {
        // The ScreenOpened load and initialLoad below both assign allApps, each sorted by name.
        onEvent(ScreenOpened())

        // initialLoad does not return until the locked-apps flow it collects completes, so lock
        // state stays in sync while the ViewModel's scope is alive.
        viewModelScope.launch {
            initialLoad()
        }
    }

    /**
     * Runs on the caller's thread and updates state synchronously; only the usage sync and the
     * lock and unlock calls move to ioDispatcher.
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is ScreenOpened -> {
                // The usage data sync runs on every screen opening, whether or not the app list is
                // reloaded.
                viewModelScope.launch(ioDispatcher) {
                    useCases.syncManager.getSyncUsageDataCallback().invoke()
                }
                if (!initialLoadDone) {
                    mutableUiState.value = mutableUiState.value.copy(isLoading = true)
                    settingsDataManager.isRecentAppsLock
                    filterJob?.cancel()
                    // An app counts as locked when its package name is a key in lockedMap; the
                    // value is not inspected. For example, a map holding only "com.a" marks that
                    // one row locked.
                    filterJob = viewModelScope.launch {
                        val apps = appDataProvider.getAllApplicationsOnce()
                        val lockedMap = useCases.syncManager.getAllLockedAppsCallback().invoke()

                        allApps = apps
                            .map { app ->
                                val locked = lockedMap[app.packageName]
                                AppLockItemViewState(
                                    appData = app,
                                    isLocked = locked != null,
                                )
                            }
                            .sortedBy { it.appName().lowercase() }

                        filterApps()
                    }
                    initialLoadDone = true
                } else {
                    filterApps()
                }

                // These run right after the load is launched, possibly before it has finished, and
                // they run on every opening.
                updateBanner()

                mutableUiState.value =
                    mutableUiState.value.copy(isBalloonTipShown = settingsDataManager.isBalloonTipShown)

                updateRewardState()
            }


            is PromotedRewardClicked -> with(rewardHelper) {
                analyticsFacade.trackEvent(
                    AnalyticsEvent.PromotedRewardedKeysClicked(
                        rewardAdController.getKeyBalance(),
                        "Home Screen"
                    )
                )
                // Exactly one effect is sent: the chest when its reward is ready; otherwise info
                // when neither the current raffle ref nor the expired reward's raffle ref exists;
                // otherwise detail.
                if (rewardAdController.isChestRewardReady()) {
                    sendEffect(OpenChestEffect)
                } else if (rewardTimerController.getRaffleRefId()
                        .isNullOrEmpty() && (rewardTimerController.`object` as RewardSystemRepository)
                        .settingsDataManager.expiredReward?.rewardRaffleRefId
                        .isNullOrEmpty()
                ) {
                    sendEffect(OpenInfoEffect)
                } else {
                    sendEffect(OpenDetailEffect)
                }
            }

            is QueryChanged -> {
                // The query is stored before filtering, because filterApps reads it from the
                // state.
                mutableUiState.value = mutableUiState.value.copy(query = event.query)
                filterApps()
            }

            is ToggleLock -> {
                val state = event.item

                // Only the first, unconfirmed tap is tracked, so a confirmed replay is not counted
                // twice. isLocked is reported as the state the app is moving to.
                if (!event.confirmed) {
                    analyticsFacade.trackEvent(
                        AnalyticsEvent.LockStateToggled(
                            isLocked = !state.isLocked,
                            packageName = state.appData.packageName,
                            source = "Main List"
                        )
                    )
                }
                // lockApp/unlockApp mark the row in allApps; the new lock state also reaches it
                // through the locked-apps flow collected in initialLoad.
                if (state.isLocked) {

                    // Matching is by prefix, so an entry "com.android" would cover
                    // "com.android.settings".
                    val isWhitelistedApp = AppConfig.whitelistedPackages.any {
                        state.appData.packageName.startsWith(it)
                    }

                    // Unlocking a whitelisted app first opens the warning dialog; only a
                    // ToggleLock with confirmed set gets past this point.
                    if (isWhitelistedApp && !event.confirmed) {
                        mutableUiState.value = mutableUiState.value.copy(
                            unlockWarningDialog = state.appData
                        )
                        return
                    }


                    viewModelScope.launch(ioDispatcher) {
                        unlockApp(this@AppsViewModel, state.appData)
                        // postValue is used because this runs on the IO dispatcher rather than the
                        // main thread.
                        settingsDataManager.appLockListUpdatedLiveData.postValue(true)
                    }
                } else {
                    viewModelScope.launch(ioDispatcher) {
                        lockApp(this@AppsViewModel, state.appData)
                        settingsDataManager.appLockListUpdatedLiveData.postValue(true)
                    }
                }
            }

            is ToggleLockAnimationEnded -> {
                pendingRewardId = null
                // Rebuilds the lists once the toggle animation has finished.
                filterApps()
            }

            is FeaturePromoOk -> {
                val promo = event.promo

                // Each promo type maps to one action, and only BIOMETRIC also removes the banner.
                // The click is tracked afterwards for every type, NONE included.
                when (promo.type) {
                    PromoType.WEBSITE_BLOCKER -> {
                        analyticsFacade.visitScreen("website_blocker_promo")
                        mutableUiState.value = mutableUiState.value.copy(
                            showWebsiteBlockerDialog = true
                        )
                    }

                    PromoType.SPY_CAM -> {
                        sendEffect(ShowMostSecureEffect)
                    }

                    PromoType.BIOMETRIC -> {
                        sendEffect(ShowDialogEffect)
                        dismissBanner()
                    }

                    PromoType.THEMES -> {
                        sendEffect(SwitchPageEffect)
                    }

                    PromoType.NONE -> Unit
                }

                analyticsFacade.trackEvent(AnalyticsEvent.HomePromoBannerClicked(promo.type.name))
            }

            is FeaturePromoDismiss -> {
                val type = event.promo.type

                // The themes banner is never excluded permanently
                if (type != PromoType.THEMES) {
                    // The stored set is copied and reassigned as a whole, not modified in place.
                    settingsDataManager.excludedBanners =
                        settingsDataManager.excludedBanners.toMutableSet().apply {
                            add(type.name)
                        }
                }

                // Dismissal clears the banner without picking a new one; the next updateBanner
                // call does that.
                mutableUiState.value = mutableUiState.value.copy(featurePromoViewState = null)
                bannerShown = false
                analyticsFacade.trackEvent(AnalyticsEvent.HomePromoBannerDismissed(type.name))
            }

            is BalloonTipShown -> {
                settingsDataManager.isBalloonTipShown = true
                mutableUiState.value = mutableUiState.value.copy(isBalloonTipShown = true)
            }

            is ResetRequested -> {
                mutableUiState.value = mutableUiState.value.copy(unlockWarningDialog = null)
            }

            is PromoActionClicked -> {

                // The first value is the analytics label; the second is the stored interest
                // status.
                val (packageName, status) = when (event.action) {
                    PromoAction.KEEP_UPDATED -> Pair(
                        "keep_updated_clicked",
                        PromoStatus.INTERESTED
                    )

                    PromoAction.NOT_INTERESTED -> Pair(
                        "not_interested_clicked",
                        PromoStatus.NOT_INTERESTED
                    )

                    PromoAction.CLOSED -> Pair(
                        "website_blocker_promo_closed",
                        PromoStatus.DISMISSED
                    )
                }

                analyticsFacade.trackEvent(AnalyticsEvent.WebsiteBlockerEvents(packageName))
                settingsDataManager.webBlockerInterestStatus = status.value
                // Runs after the new interest status has been stored.
                analyticsFacade.updateUserProperties(null)

                mutableUiState.value = mutableUiState.value.copy(showWebsiteBlockerDialog = false)

                // Only KEEP_UPDATED shows a confirmation snackbar.
                if (event.action == PromoAction.KEEP_UPDATED) {
                    sendEffect(
                        ShowSnackbar(
                            InfoMessageModel(
                                appContext.getString(
                                    R.string.message_we_will_inform_you
                                ),
                                appContext.getDrawable(
                                    R.drawable.ic_info_tips_done
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Locks the recommended apps that are installed and returns their icons, for the setup
     * dialog's preview strip (the body is the split-out app.applock.apps.loadAppIcons).
     */
    suspend fun loadAppIcons(): List<Drawable> = loadAppIcons(viewModelScope, this)

    /**
     * Non-suspending, so onEvent and other plain functions can call it. The result of trySend is
     * not checked.
     */
    fun sendEffect(effect: UiEffect) {
        val logger = LoggerHolder.logger
        logger.tag(TAG)
        logger.debug("Sending ui effect: $effect")
        effectChannel.trySend(effect)
    }

    /**
     * Case-insensitive substring match, where an empty query matches every app, and allApps order
     * is kept so both lists stay name-sorted. Example: query "ma" over Maps (locked), Gmail
     * (unlocked) and Camera gives locked [Maps], unlocked [Gmail]; Camera has no "ma" and is left
     * out.
     */
    private fun filterApps() {
        val query = mutableUiState.value.query

        val unlocked = mutableListOf<AppLockItemViewState>()
        val locked = mutableListOf<AppLockItemViewState>()

        for (item in allApps) {
            if (item.appName().contains(
                    query,
                    ignoreCase = true
                )
            ) {
                if (item.isLocked) locked.add(item) else unlocked.add(item)
            }
        }

        // The lists are ready, so the shimmer rows give way to them.
        mutableUiState.value = mutableUiState.value.copy(
            isLoading = false,
            unlockedList = unlocked,
            lockedList = locked
        )
    }

    /**
     * Collects the whole apps flow to completion, accumulating every emission, then builds allApps
     * the same way the ScreenOpened load does. After that it follows the locked-apps flow without
     * returning.
     */
    private suspend fun initialLoad() {
        val collected = mutableListOf<AppData>()

        appDataProvider.getAllApplicationsFlow().collect { apps ->
            collected += apps
        }

        val lockedMap = useCases.syncManager.getAllLockedAppsCallback().invoke()

        allApps = collected.map { app ->
            val locked = lockedMap[app.packageName]
            AppLockItemViewState(app, locked != null)
        }.sortedBy { it.appName().lowercase() }

        // On each emission, every row's isLocked is recomputed by matching its package name
        // against the new locked list, then the visible lists are rebuilt.
        useCases.syncManager.getAllLockedAppsFlowCallback().invoke().collect { lockedApps ->
            val lockedApps = lockedApps.toList()
            allApps.forEach { appData ->
                appData.isLocked =
                    lockedApps.firstOrNull { lockedApp -> lockedApp.packageName == appData.appData.packageName } != null
            }

            filterApps()
        }
    }

    /**
     * Unlike FeaturePromoDismiss, this adds nothing to excludedBanners, so the same type can come
     * back in a later rotation.
     */
    private fun dismissBanner() {
        mutableUiState.value = mutableUiState.value.copy(featurePromoViewState = null)
        bannerShown = false
    }

    /**
     * Does nothing while a banner is already showing. Otherwise it picks the next candidate after
     * the last shown one, persists the choice and publishes its model.
     */
    fun updateBanner() {
        val alreadyShow = bannerShown
        val currentBanner = mutableUiState.value.featurePromoViewState
        if (alreadyShow && currentBanner != null) {
            return
        }

        val excludedBanners = settingsDataManager.excludedBanners

        // Candidates keep entries order: SPY_CAM only while isSpyCamera is false, BIOMETRIC only
        // while isBiometric is false, and NONE never.
        val pairs = PromoType.entries.filter {
            when (it) {
                PromoType.WEBSITE_BLOCKER -> true
                PromoType.SPY_CAM -> !settingsDataManager.isSpyCamera
                PromoType.BIOMETRIC -> !settingsDataManager.isBiometric
                PromoType.THEMES -> true
                PromoType.NONE -> false
            }
        }

        // Rotate the list so that it starts right after the banner shown last
        val index = pairs.indexOfFirst { it.name == settingsDataManager.lastShownBanner } + 1
        // For candidates [WEBSITE_BLOCKER, SPY_CAM, THEMES] with lastShownBanner "SPY_CAM", index
        // is 2 and the order becomes [THEMES, WEBSITE_BLOCKER, SPY_CAM]. A name not among the
        // candidates gives index 0 and keeps the original order.
        val sequentialPairs = pairs.drop(index) +
                pairs.take(index)
        // Takes the first candidate not excluded; if every candidate is excluded, the result is
        // NONE.
        val activeBanner =
            sequentialPairs.firstOrNull { !excludedBanners.contains(it.name) } ?: PromoType.NONE

        // Stored even when the result is NONE. Since NONE is never a candidate, the next rotation
        // starts from the front of the list.
        settingsDataManager.lastShownBanner = activeBanner.name

        // BIOMETRIC and THEMES also set title and description colors; the other two banners leave
        // them unset.
        val newBanner = when (activeBanner) {
            PromoType.WEBSITE_BLOCKER -> {
                FeaturePromoModel(
                    type = PromoType.WEBSITE_BLOCKER,
                    title = appContext.getString(R.string.banner_web_block_title),
                    description = appContext.getString(R.string.banner_web_block_desc),
                    badgeText = appContext.getString(R.string.feature),
                    buttons = Button(
                        okButtonText = appContext.getString(R.string.ok),
                        dismissButtonText = appContext.getString(R.string.close)
                    ),
                    backgroundImage = R.drawable.illus_web_blocker
                )
            }

            PromoType.SPY_CAM -> FeaturePromoModel(
                type = PromoType.SPY_CAM,
                title = appContext.getString(R.string.intruder_pro_detector_title),
                description = appContext.getString(R.string.be_ready_spy),
                badgeText = appContext.getString(R.string.feature),
                buttons = Button(
                    okButtonText = appContext.getString(R.string.ok),
                    dismissButtonText = appContext.getString(R.string.close)
                ),
                backgroundImage = R.drawable.illustration_hacker_uncheck
            )

            PromoType.BIOMETRIC -> {

                FeaturePromoModel(
                    type = PromoType.BIOMETRIC,
                    title = appContext.getString(R.string.banner_biometric_lock_title),
                    titleColor = appContext.resources.getColor(R.color.secondaryColor, null),
                    description = appContext.getString(R.string.banner_biometric_lock_desc),
                    descriptionColor = appContext.resources.getColor(R.color.secondaryColor, null),
                    badgeText = appContext.getString(R.string.feature),
                    buttons = Button(
                        okButtonText = appContext.getString(R.string.ok),
                        dismissButtonText = appContext.getString(R.string.close)
                    ),
                    backgroundImage = R.drawable.illus_fingerprint
                )
            }

            PromoType.THEMES -> {
                FeaturePromoModel(
                    type = PromoType.THEMES,
                    title = appContext.getString(R.string.themes_pro),
                    titleColor = appContext.resources.getColor(R.color.secondaryColor, null),
                    description = appContext.getString(R.string.custom_skin_desc),
                    descriptionColor = appContext.resources.getColor(R.color.secondaryColor, null),
                    badgeText = appContext.getString(R.string.feature),
                    buttons = Button(
                        okButtonText = appContext.getString(R.string.ok),
                        dismissButtonText = appContext.getString(R.string.close)
                    ),
                    backgroundImage = R.drawable.illust_premium_6
                )
            }

            PromoType.NONE -> null
        }

        // For NONE the current featurePromoViewState and bannerShown are left unchanged, and no
        // shown event is tracked.
        if (newBanner != null) {
            mutableUiState.value = mutableUiState.value.copy(featurePromoViewState = newBanner)
            analyticsFacade.trackEvent(AnalyticsEvent.HomePromoBannerShown(newBanner.type.name))
            bannerShown = true
        }
    }

    fun updateRewardState() {
        val rewardAdController = rewardHelper.rewardAdController
        val currentKeyBalance = rewardAdController.getKeyBalance()

        // While enabled, the shown event is tracked on every call, which is every screen opening.
        val shouldShowFab = RewardKeysManager.isEnabled()
        if (shouldShowFab) {
            analyticsFacade.trackEvent(
                AnalyticsEvent.PromotedRewardedKeysShown(
                    currentKeyBalance,
                    "Home Screen"
                )
            )
        }

        mutableUiState.value = mutableUiState.value.copy(
            keyCount = if (currentKeyBalance < 0) {
                0
            } else {
                currentKeyBalance
            },
            keyIconId = if (rewardAdController.getKeyBalance() >= rewardAdController.chestOpenKeys) {
                R.drawable.ic_thema_chest
            } else {
                R.drawable.ic_key_grey
            },
            showRewardFab = shouldShowFab,
        )
    }

    companion object {
        private const val TAG = "AppsViewModel"
    }

}
