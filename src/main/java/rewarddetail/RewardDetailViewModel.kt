/*
 * Drives the sweepstakes detail screen: each RewardDetailEvent passed to onEvent updates an
 * immutable RewardDetailUiState held in a StateFlow, or emits a one-shot RewardDetailEffect
 * through a buffered channel. OnStart builds the first state synchronously from the reward
 * controllers. It then launches a coroutine that first asks the raffle client about an expired
 * raffle, then may submit the ticket balance as entries. The ticket submission's result flow is
 * collected by TicketCollector, which writes back through updateState and sendEffect.
 */
package rewarddetail

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.applovin.sdk.AppLovinSdk
import app.assets.DateUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import ad.bridge.CallbackAdapter
import app.client.ClientHolder
import app.config.RewardDetailResource
import app.reward.detail.RewardDetailEvent.OnBack
import app.reward.detail.RewardDetailEvent.OnEmailContinue
import app.reward.detail.RewardDetailEvent.OnEmailEdit
import app.reward.detail.RewardDetailEvent.OnEmailEditCancel
import app.reward.detail.RewardDetailEvent.OnRefresh
import app.reward.detail.RewardDetailEvent.OnRemainingTime
import app.reward.detail.RewardDetailEvent.OnRemainingTimeRefresh
import app.reward.detail.RewardDetailEvent.OnRewardedAdRequest
import app.reward.detail.RewardDetailEvent.OnStart
import app.reward.detail.RewardDetailEvent.OnTermsClick
import app.reward.detail.RewardDetailEffect
import app.reward.detail.RewardDetailEvent
import app.reward.detail.RewardDetailHeader
import app.reward.detail.RewardDetailInfoCardData
import app.reward.detail.RewardDetailUiState
import app.reward.source.RewardSystemRepository
import app.data.ObjectWrapper
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.utils.NetworkManager
import com.jallania.applockpro.R

/**
 * TicketCollector reads appContext and rewardHelper through this instance, so those two stay
 * public.
 */
class RewardDetailViewModel(
    val appContext: Context,
    val rewardHelper: RewardSystemRepository,
    val adsHolder: AdsHolder,
    private val networkManager: NetworkManager,
    private val repository: ObjectWrapper,
    private val raffleService: CallbackAdapter,

    private val analytics: AnalyticsFacade,
) : ViewModel() {

    /**
     * Starts in the loading state and stays there until OnStart replaces the whole state.
     */
    private val _uiState = MutableStateFlow(RewardDetailUiState(isLoading = true))
    val uiState: StateFlow<RewardDetailUiState> = _uiState

    /**
     * Effects sent while nothing collects wait in the buffer; receiveAsFlow hands each effect to
     * only one collector, so a second observer would split them rather than both seeing all.
     */
    private val _effectChannel = Channel<RewardDetailEffect>(Channel.BUFFERED)

    val effectFlow = _effectChannel.receiveAsFlow()


    /**
     * Returns false without any network call when the expired reward has no rewardRaffleEndAt or
     * no non-blank rewardRaffleRefId; otherwise the result reflects the raffle client's response.
     */
    private suspend fun checkExpiredRaffle(): Boolean {
        // The unchecked cast throws ClassCastException if the controller's object is not a
        // RewardSystemRepository.
        val rewardData = rewardHelper.rewardTimerController.`object` as RewardSystemRepository
        val expiredRewardRefId =
            rewardData.settingsDataManager.expiredReward?.rewardRaffleEndAt

        if (expiredRewardRefId.isNullOrEmpty()) {
            return false
        }

        val expiredRaffleRefId = rewardData.settingsDataManager.expiredReward?.rewardRaffleRefId?.takeIf { it.isNotBlank() }
            ?: return false

        var hasWinner = false

        // The call suspends the caller until the returned flow completes, because the flow is
        // fully collected below.
        val response = (raffleService.target as ClientHolder).createRaffleBlock(
            rewardId = expiredRaffleRefId
        )

        // Each emission overwrites the flag, so the result is true only if the last status emitted
        // is SUCCESS. For example, LOADING then SUCCESS gives true, and SUCCESS then ERROR gives
        // false.
        response.collect { result ->
            hasWinner = result.status == RewardDetailResource.Status.SUCCESS
        }
        return hasWinner
    }

    /**
     * Every branch runs on the caller's thread. Only OnStart launches coroutines; the rest change
     * state or send effects at once.
     */
    fun onEvent(event: RewardDetailEvent) {
        when (event) {
            is OnStart -> {
                rewardHelper.rewardTimerController.clearExpiredReward()
                analytics.visitScreen("Sweepstakes Previous")
                // This is read after clearExpiredReward, so the expired-reward lookups below see
                // whatever state that call leaves behind.
                val rewardData = rewardHelper.rewardTimerController.`object` as RewardSystemRepository

                // Prefer the saved e-mail; fall back to the one of an expired raffle that has already ended.
                val email =  rewardHelper.rewardTimerController.getRewardEmail()?.takeIf { it.isNotBlank() }?.let {
                    it
                } ?: kotlin.run {
                    rewardData.settingsDataManager.expiredReward?.rewardRaffleEndAt?.takeIf {
                        it.isNotEmpty() && DateUtils.isPast(it)
                    }?.let {
                        rewardData.settingsDataManager.expiredReward?.rewardEmail ?: rewardHelper.rewardTimerController.getRewardEmail()?.let { it } ?: kotlin.run {
                            rewardHelper.rewardTimerController.getRewardEmail()
                        }
                    } ?: kotlin.run {
                        rewardHelper.rewardTimerController.getRewardEmail()
                    }
                }

                // Null when no end time is stored or it is empty, so the UI then has no countdown
                // text.
                val remainingTime = rewardHelper.rewardTimerController.getRaffleEndAt()?.takeIf { it.isNotEmpty() }?.let {
                    DateUtils.formatRelativeTime(it)
                }
                val header = RewardDetailHeader(
                    title = appContext.getString(R.string.reward_screen_title),
                    subtitle = appContext.getString(R.string.try_again_tomorrow)
                )


                // The ticket count shows "0" when there is no active reward. The key balance and
                // ad keys come from the ad controller at this moment and are not refreshed by
                // later events here.
                val initialState = RewardDetailUiState(
                    isLoading = false,
                    email = email,
                    header = header,
                    ticketCount = rewardData.settingsDataManager.activeReward?.enteredTicketCount?.toString() ?: "0",
                    prizes = null,
                    infoCardData = RewardDetailInfoCardData(
                        email = email,
                        adRewardKeys = rewardHelper.rewardAdController.adWatchKeys,
                        chestSpendKeys = rewardHelper.rewardAdController.chestOpenKeys,
                    ),
                    keyCount = rewardHelper.rewardAdController.getKeyBalance().toString(),
                    resultsInValue = appContext.getString(R.string.reward_results),
                    adRewardKeys = rewardHelper.rewardAdController.adWatchKeys,
                    remainingTime = remainingTime,
                )
                // The state is published before any coroutine starts, so loading ends right away
                // even if the raffle checks below are slow.
                _uiState.value = initialState


                // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
                // checkExpiredRaffle completes before the raffle fields are read.
                viewModelScope.launch {
                    val hasWinnerCall = checkExpiredRaffle()

                    val raffleRefId = rewardHelper.rewardTimerController.getRaffleRefId()
                    val raffleEndAt = rewardHelper.rewardTimerController.getRaffleEndAt()

                    // Entries are submitted only when the raffle ref id, end time and e-mail are
                    // all non-blank. Otherwise the state is touched only if the expired raffle
                    // check did not report a winner.
                    if (!raffleRefId.isNullOrBlank() && !raffleEndAt.isNullOrBlank() && !email.isNullOrBlank()) {
                        if (event.autoAddEntries) {
                            val ticketCount = rewardHelper.rewardEventController.owner.settingsDataManager.rewardTicketBalance
                            // Caps one submission at 1000 tickets: a balance of 1500 sends 1000,
                            // and a balance of 0 or less sends nothing.
                            val ticketOverflowLimit = if (ticketCount > 1000) 1000 else ticketCount
                            if (ticketOverflowLimit > 0) {
                                val couponCode = "$email-${System.currentTimeMillis()}"

                                // This is a separate child coroutine, so the outer one finishes
                                // without waiting for the submission.
                                viewModelScope.launch {
                                    // The country code comes from the AppLovin SDK configuration;
                                    // a null value is sent as "".
                                    val countryCode = AppLovinSdk.getInstance(appContext).configuration.countryCode

                                    repository.createRaffleRequest(
                                        ticketCount = ticketOverflowLimit,
                                        raffleRefId = raffleRefId,
                                        email = email,
                                        couponCode = couponCode,
                                        countryCode = countryCode ?: ""
                                    ).collect(
                                        TicketCollector(
                                            viewModel = this@RewardDetailViewModel,
                                            userEmail = raffleRefId,
                                            ticketCount = ticketOverflowLimit,
                                            rewardRefId = email,
                                            couponCode = raffleEndAt
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // isLoading is already false from the initial state, so this only re-emits
                        // the same state.
                        if (!hasWinnerCall) {
                            updateState { existing ->
                                existing.copy(
                                    isLoading = false,
                                )
                            }
                        }
                    }
                }
            }
            is OnEmailEdit -> {
                analytics.trackEvent(AnalyticsEvent.SweepstakesEmailEditClicked)
                // The edit view is prefilled from the stored "later" e-mail, not from the e-mail
                // shown on screen.
                val email = rewardHelper.rewardTimerController.getLaterEmail()
                _uiState.value = _uiState.value.copy(isEmailView = true, email = email)
            }
            is OnEmailEditCancel -> {
                _uiState.value = uiState.value.copy(
                    isEmailView = false,
                )
            }

            is OnEmailContinue -> {
                // Validation uses Android's built-in e-mail pattern. On failure the error is
                // shown, the edit view stays open and nothing is stored.
                if (!Patterns.EMAIL_ADDRESS.matcher(event.email).matches()) {
                    _uiState.value = uiState.value.copy(emailError = appContext.getString(R.string.invalid_email))
                    return
                }
                analytics.trackEvent(AnalyticsEvent.SweepstakesEmailEditConfirmed)
                (rewardHelper.rewardTimerController.`object` as RewardSystemRepository).settingsDataManager.laterEmail = event.email
                // The e-mail is updated both at the top level and inside the info card; a null
                // infoCardData stays null.
                updateState { existing ->
                    existing.copy(
                        email = event.email,
                        isEmailView = false,
                        infoCardData = existing.infoCardData?.copy(email = event.email)
                    )
                }
            }

            is OnRefresh -> {
                // Only clears the loading flag; no data is reloaded.
                updateState { existing ->
                    existing.copy(
                        isLoading = false
                    )
                }
            }

            is OnRemainingTime -> {
                // Unlike OnStart, an empty end time is not filtered here. A null end time leaves
                // the previous remainingTime unchanged.
                val raffleEndAt = rewardHelper.rewardTimerController.getRaffleEndAt()
                if (raffleEndAt != null) {
                    val remainingTime = DateUtils.formatRelativeTime(raffleEndAt)
                    _uiState.value = uiState.value.copy(remainingTime = remainingTime)
                }
            }
            is OnRemainingTimeRefresh -> {
                // Same computation as OnRemainingTime.
                val raffleEndAt = rewardHelper.rewardTimerController.getRaffleEndAt()
                if (raffleEndAt != null) {
                    val remainingTime = DateUtils.formatRelativeTime(raffleEndAt)
                    _uiState.value = uiState.value.copy(remainingTime = remainingTime)
                }
            }


            is OnRewardedAdRequest -> {
                // When offline the request is ignored silently. Otherwise the state marks an ad as
                // pending and the UI is told to play it.
                if (networkManager.isNetworkAvailable.value) {
                    _uiState.value = uiState.value.copy(waitingRewardedToShow = true)
                    sendEffect(RewardDetailEffect.WatchVideo)
                }
            }

            is OnTermsClick -> {
                analytics.trackEvent(AnalyticsEvent.SweepstakesTermsClicked)
                sendEffect(RewardDetailEffect.OpenTerms)
            }
            is OnBack -> sendEffect(RewardDetailEffect.OnDismiss)
        }
    }

    /**
     * trySend never suspends; if the buffer is full the effect is dropped rather than blocking the
     * caller.
     */
    fun sendEffect(effect: RewardDetailEffect) {
        Timber.tag("RewardDetailViewModel")
        Timber.d("Sending ui effect: $effect")
        _effectChannel.trySend(effect)
    }

    /**
     * Read-modify-write on the current value; TicketCollector also applies its result changes
     * through this.
     */
    fun updateState(block: (RewardDetailUiState) -> RewardDetailUiState) {
        _uiState.value = block(_uiState.value)
    }
}
