/*
 * Holds the state of an app-selection step in one MutableStateFlow, which screens read through
 * uiState. The state is a list of installed apps, each with a category and a selected flag, plus
 * loading, locking and expanded flags. User actions arrive in handleIntent as ChooseAppsIntent
 * values, and the small wrapper methods forward fixed intents to it. Loading runs through
 * refreshApps and locking through syncLockedApps. Both are launched in viewModelScope, so they are
 * cancelled when the ViewModel is cleared. One-off events go out through a buffered channel, and
 * the companion's package sets decide each app's category.
 */
package app.mapping

import app.onboarding.AppCategory
import app.onboarding.ChooseAppsIntent
import app.onboarding.ChooseAppsUiState
import app.onboarding.LoadApps
import app.onboarding.LockSelectedApps
import app.onboarding.OnboardingAppItem
import app.onboarding.SelectAllApps
import app.onboarding.ToggleCategory
import app.onboarding.ToggleExpanded
import coroutine.state.LockedAppsSyncCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import com.jallania.applockpro.features.apps.data.model.AppDataProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * The dependencies are public vals because the extension functions in the other files read them:
 * appContext and appDataProvider while loading, ioDispatcher while refreshing and syncing, and
 * lockedAppUseCase while saving.
 */
class AppLockViewModel(
    val ioDispatcher        : CoroutineDispatcher,
    val appContext          : Context,
    val appDataProvider     : AppDataProvider,
    val lockedAppUseCase    : LockedAppsSyncCallback,
) : ViewModel() {

    /**
     * Starts with isLoading true and no apps, so the screen shows loading until refreshApps puts
     * in the real list.
     */
    val _uiState = MutableStateFlow(
        ChooseAppsUiState(apps = emptyList(), isLoading = true, isLocking = false, expanded = false)
    )
    val uiState: StateFlow<ChooseAppsUiState> = _uiState.asStateFlow()

    /**
     * A Channel rather than a StateFlow, so each event is delivered once and not replayed. With
     * receiveAsFlow and several collectors, each event reaches only one of them. BUFFERED lets
     * send go on without suspending until the default buffer fills.
     */
    val _events = Channel<Any>(Channel.BUFFERED)
    val eventsFlow = _events.receiveAsFlow()

    /**
     * Guards LoadApps so that repeated intents don't start a second load. It is never reset, so
     * the list loads at most once per instance.
     */
    private var started = false

    fun handleIntent(event: ChooseAppsIntent) {
        when (event) {
            LoadApps -> {
                if (!started) {
                    started = true
                    viewModelScope.launch {
                        refreshApps()
                    }
                }
            }
            is ToggleCategory -> {
                // update reruns this lambda if another writer changed the state in between, so the
                // mapping must stay free of side effects. Example: with A in SOCIAL and B in
                // FINANCE, ToggleCategory(SOCIAL, false) clears A and leaves B as it was.
                _uiState.update { state ->
                    val updated = state.apps.map { app ->
                        if (app.category == event.category) app.copy(isSelected = event.selected)
                        else                                app
                    }
                    state.copy(apps = updated)
                }
            }
            is SelectAllApps -> {
                // Select-all skips apps in OTHER, so those keep their own flag. This fits
                // loadInstalledApps, which preselects every app that is not in OTHER.
                _uiState.update { state ->
                    val updated = state.apps.map { app ->
                        if (app.category != AppCategory.OTHER) app.copy(isSelected = event.selected)
                        else                                   app
                    }
                    state.copy(apps = updated)
                }
            }
            ToggleExpanded -> _uiState.update { it.copy(expanded = !it.expanded) }
            LockSelectedApps -> {
                // The isLocking check stops a second tap from launching another sync while the
                // flag is set.
                if (!_uiState.value.isLocking) {
                    _uiState.update { it.copy(isLocking = true) }
                    viewModelScope.launch {
                        syncLockedApps()
                    }
                }
            }
        }
    }

    /** The choose-apps step's calls (PanelComponents.ContinueScreen). */
    fun loadApps() = handleIntent(LoadApps)

    fun onExpand() = handleIntent(ToggleExpanded)

    fun onLockApps() = handleIntent(LockSelectedApps)

    /** Selects or clears the one app of [item]'s package. */
    fun onAppToggle(item: OnboardingAppItem, selected: Boolean) {
        // Matches by packageName, so every entry with that package takes the new flag.
        _uiState.update { state ->
            state.copy(apps = state.apps.map { if (it.packageName == item.packageName) it.copy(isSelected = selected) else it })
        }
    }

    /** The last search typed on the step (the panel keeps no search field of its own). */
    val searchQuery = MutableStateFlow("")

    fun onSearchQueryChange(query: String) {
        searchQuery.value = query
    }

    /**
     * loadInstalledApps checks these sets in the order SYSTEM, FINANCE, BROWSERS, SOCIAL, so a
     * package listed in two sets gets the first match. They are mutable HashSets, so anything
     * added at runtime changes the categories of later loads.
     */
    companion object {
        /**
         * Settings, gallery, files, notes, contacts, dialer, messaging, camera, store and
         * installer packages, which are mapped to SYSTEM.
         */
        val systemApps = hashSetOf(
            "com.android.settings",
            "com.android.gallery3d",
            "com.sec.android.gallery3d",
            "com.google.android.apps.photos",
            "com.android.documentsui",
            "com.google.android.documentsui",
            "com.google.android.apps.nbu.files",
            "com.sec.android.app.myfiles",
            "com.estrongs.android.pop",
            "com.google.android.apps.docs",
            "com.google.android.apps.docs.editors.docs",
            "com.google.android.keep",
            "com.android.contacts",
            "com.google.android.contacts",
            "com.android.dialer",
            "com.google.android.dialer",
            "com.android.mms",
            "com.android.messaging",
            "com.google.android.apps.messaging",
            "com.android.camera2",
            "com.android.camera",
            "com.google.android.GoogleCamera",
            "com.android.vending",
            "com.android.packageinstaller",
            "com.google.android.packageinstaller"
        )

        /**
         * Messaging, social, video, mail and dating packages, which are mapped to SOCIAL.
         */
        val socialApps = hashSetOf(
            "com.whatsapp",
            "org.telegram.messenger",
            "com.facebook.katana",
            "com.facebook.lite",
            "com.facebook.mlite",
            "com.facebook.orca",
            "com.facebook.pages.app",
            "com.instagram.android",
            "com.snapchat.android",
            "com.twitter.android",
            "com.zhiliaoapp.musically",
            "com.google.android.youtube",
            "com.linkedin.android",
            "com.viber.voip",
            "com.skype.raider",
            "com.turkcell.bip",
            "jp.naver.line.android",
            "com.tencent.mm",
            "com.google.android.gm",
            "com.google.android.talk",
            "com.google.android.apps.tachyon",
            "com.google.android.apps.fireball",
            "com.Slack",
            "tv.periscope.android",
            "com.tinder",
            "com.badoo.mobile",
            "com.okcupid.okcupid",
            "co.feeld",
            "com.ftw_and_co.happn",
            "com.bumble.app",
            "co.hinge.app",
            "com.pof.android",
            "com.zoosk.android",
            "com.grindrapp.android",
            "com.infostream.seekingarrangement"
        )

        /**
         * Banking, payment, investing and crypto packages, which are mapped to FINANCE.
         */
        val financeApps = hashSetOf(
            "com.paypal.android.p2pmobile",
            "com.venmo",
            "com.squareup.cash",
            "com.ziraat.ziraatmobil",
            "com.garanti.cepsubesi",
            "com.ykb.android",
            "com.kuveytturk.mobil",
            "finansbank.enpara",
            "com.finansbank.mobile.cepsube",
            "com.akbank.android.apps.akbank_direkt",
            "com.pozitron.iscep",
            "com.vakifbank.mobile",
            "com.teb",
            "com.ingbanktr.ingmobil",
            "com.konylabs.capitalone",
            "com.chase.sig.android",
            "com.wf.wellsfargomobile",
            "com.infonow.bofa",
            "com.ally.MobileBanking",
            "com.onedebit.chime",
            "com.varomoney.bank",
            "com.sofi.mobile",
            "com.revolut.revolut",
            "co.uk.getmondo",
            "com.kraken.invest.app",
            "com.robinhood.android",
            "com.acorns.android",
            "com.etoro.openbook",
            "com.coinbase.android"
        )
        /**
         * Web browser packages, which are mapped to BROWSERS.
         */
        val browserApps = hashSetOf(
            "com.android.chrome",
            "com.android.browser",
            "org.mozilla.firefox",
            "com.brave.browser",
            "com.opera.browser",
            "com.opera.mini.native",
            "com.microsoft.emmx",
            "com.sec.android.app.sbrowser",
            "com.UCMobile.intl",
            "com.duckduckgo.mobile.android",
            "com.kiwibrowser.browser",
            "mark.via.gp"
        )
    }
}
