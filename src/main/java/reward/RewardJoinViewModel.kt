/*
 * Backs the sweepstakes join screen: onEvent turns UI events into a single state flow and one-shot
 * effects. OnStart keeps the deeplink's raffle and reconciles it with the raffle saved in
 * settings. It then builds the whole screen state, including the ticket label and a hundred prize
 * rows. OnEmailContinue validates the address, then either keeps it for later when there is no
 * raffle or sends the join request and hands each response to RewardJoinCollector. Countdown
 * events refresh the remaining time from the raffle end.
 */
package reward

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.applovin.sdk.AppLovinSdk
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale
import app.reward2.OnEmailContinue
import app.reward2.OnStart
import app.reward2.RewardJoinEvent
import app.reward2.RewardJoinEffect
import app.reward2.RewardJoinUiState
import app.reward2.RewardJoinHeader
import app.reward2.RewardJoinDialogData
import app.reward2.RewardPrizeItem
import app.data.ObjectWrapper
import app.reward.source.RewardSystemRepository
import app.assets.DateUtils
import timber.log.Timber
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.reward.RewardLocalData

class RewardJoinViewModel(
    private val context: Context,
    private val rewardHelper: RewardSystemRepository,
    private val rewardRepository: ObjectWrapper,
    private val analyticsFacade: AnalyticsFacade,
) : ViewModel() {
    /**
     * Shows loading until OnStart publishes the built state.
     */
    private val _state = MutableStateFlow(RewardJoinUiState(isLoading = true))
    val stateFlow: StateFlow<RewardJoinUiState> = _state

    private val _effect = Channel<RewardJoinEffect>(Channel.BUFFERED)
    val effectFlow = _effect.receiveAsFlow()

    /**
     * Raffle from the last OnStart; null means there is no current raffle. That case changes the
     * behaviour of OnEmailContinue, OnDialogDismiss and both countdown events.
     */
    private var joinData: RewardJoinData? = null

    fun onEvent(event: RewardJoinEvent) {
        when (event) {
            is OnStart -> {
                joinData = event.rewardJoinData
                // Runs before the saved ref and end time are read, so those reads see the result
                // of this call.
                rewardHelper.rewardTimerController.clearExpiredReward()
                joinData?.let { dataFromDeeplink ->
                    val refId =
                        rewardHelper.rewardTimerController.getRaffleRefId()?.takeIf { it.isNotEmpty() }
                    val endAt =
                        rewardHelper.rewardTimerController.getRaffleEndAt()?.takeIf { it.isNotEmpty() }
                    // Reconciliation happens only when a saved raffle has a non-empty ref and end
                    // time; otherwise settings are left as they are.
                    if (refId != null && endAt != null) {
                        // True when the deeplink names a different raffle than the saved one, or
                        // when the saved raffle's end time has passed. Example: saved "A" and
                        // deeplink "B" give true. Saved and deeplink both "A" with a future end
                        // give false, and nothing is rewritten.
                        val isActive =
                            dataFromDeeplink.rewardId != refId ||
                                DateUtils.isPast(endAt)
                        if (isActive) {
                            // Deeplink overrides the active reward
                            val settingsDataManager =
                                rewardHelper.settingsDataManager
                            val hasOldReward =
                                settingsDataManager.expiredReward
                                    ?.rewardRaffleRefId
                                    ?.takeIf { it.isNotEmpty() }
                            // The saved raffle moves into expiredReward only when no expired ref
                            // is stored or that ref equals the saved one; a different stored ref
                            // is kept. Example: with expired "C" and saved "A", "C" stays in
                            // place.
                            val needsExpire = hasOldReward != null && hasOldReward != refId
                            if (!needsExpire) {
                                settingsDataManager.expiredReward =
                                    RewardLocalData(
                                        rewardHelper.rewardTimerController.getRewardEmail(),
                                        refId,
                                        endAt,
                                    )
                            }
                            // The deeplink raffle becomes the active one, paired with the email
                            // kept for later rather than the saved raffle's email.
                            settingsDataManager.activeReward =
                                RewardLocalData(
                                    settingsDataManager.laterEmail,
                                    dataFromDeeplink.rewardId,
                                    dataFromDeeplink.endAt,
                                )
                        }
                    }
                }

                analyticsFacade.visitScreen("Sweepstakes Current")
                // Null when the deeplink has no end time or an empty one.
                val remainingTime =
                    joinData?.endAt
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { DateUtils.formatRelativeTime(it) }
                // When already joined, the saved join email is shown and the field is disabled.
                // Otherwise the later email prefills an editable field.
                val isJoined = rewardHelper.rewardTimerController.matchesRaffleRef(joinData?.rewardId)
                val savedEmail =
                    if (isJoined) {
                        rewardHelper.rewardTimerController.getRewardEmail()
                    } else {
                        rewardHelper.rewardTimerController.getLaterEmail()
                    }
                val isEnabled = !isJoined
                val header =
                    RewardJoinHeader(
                        context.getString(R.string.reward_join_header_title),
                        context.getString(R.string.reward_join_header_subtitle),
                        context.getString(R.string.reward_join_header_email_hint),
                        context.getString(R.string.reward_join_header_button),
                    )
                val rewardTicketBalance =
                    rewardHelper.rewardEventController.owner.settingsDataManager.rewardTicketBalance

                // Balances under 1000 are shown as they are. Larger ones are shown in thousands
                // between "x" and "k", dropping a zero decimal: 1000 gives "x1k", 1500 gives
                // "x1.5k" and 1234 gives "x1.2k". Locale.US keeps the decimal separator a dot in
                // every device locale.
                val rewardActTimeStr =
                    if (rewardTicketBalance < 1000) {
                        rewardTicketBalance.toString()
                    } else {
                        val value = rewardTicketBalance / 1000.0
                        val formatted =
                            if (value % 1.0 == 0.0) value.toInt().toString() else String.format(Locale.US, "%.1f", value)
                        "x" + formatted + "k"
                    }

                // Builds exactly 100 prize rows, one per rank from 1 to 100. Ranks 1, 2 and 3 each
                // get their own amount, and ranks 4–10 and 11–50 share one amount per band. Ranks
                // 51–100 fall to the else branch, which also uses a different place label.
                val items =
                    (1..100).map { rank ->
                        val rankStr = context.getString(R.string.reward_join_rank)
                        when (rank) {
                            in Int.MIN_VALUE..0 -> {
                                RewardPrizeItem(
                                    place = rankStr,
                                    amount = rankStr,
                                )
                            }
                            1 -> {
                                val interval = context.getString(R.string.reward_join_prize_interval)
                                RewardPrizeItem(
                                    place = interval,
                                    amount = context.getString(R.string.reward_join_prize_rank1),
                                )
                            }
                            2 -> {
                                val interval = context.getString(R.string.reward_join_prize_interval)
                                RewardPrizeItem(
                                    place = interval,
                                    amount = context.getString(R.string.reward_join_prize_rank2),
                                )
                            }
                            3 -> {
                                val interval = context.getString(R.string.reward_join_prize_interval)
                                RewardPrizeItem(
                                    place = interval,
                                    amount = context.getString(R.string.reward_join_prize_rank3),
                                )
                            }
                            in 4..10 -> {
                                val interval = context.getString(R.string.reward_join_prize_interval)
                                RewardPrizeItem(
                                    place = interval,
                                    amount = context.getString(R.string.reward_join_prize_rank4_10),
                                )
                            }
                            in 11..50 -> {
                                val interval = context.getString(R.string.reward_join_prize_interval)
                                RewardPrizeItem(
                                    place = interval,
                                    amount = context.getString(R.string.reward_join_prize_rank11_50),
                                )
                            }
                            else -> {
                                RewardPrizeItem(
                                    place = context.getString(R.string.reward_join_prize_interval4),
                                    amount = context.getString(R.string.reward_join_prize_rank51_100),
                                )
                            }
                        }
                    }

                // Builds a fresh state rather than a copy, so fields not listed here, such as
                // emailError and dialogData, return to the constructor defaults each time OnStart
                // runs.
                _state.value =
                    RewardJoinUiState(
                        isLoading = false,
                        email = savedEmail,
                        emailEnabled = isEnabled,
                        header = header,
                        ticketCount = rewardActTimeStr,
                        prizes = items,
                        remainingTime = remainingTime,
                    )
            }

            is OnEmailContinue -> {
                // Checked against the platform's email pattern. On failure only emailError is set
                // and no request is sent.
                if (!Patterns.EMAIL_ADDRESS.matcher(event.email).matches()) {
                    _state.value =
                        _state.value.copy(
                            emailError = context.getString(R.string.reward_join_email_invalid),
                        )
                    return
                }

                val oldJoinData = joinData
                // Without a raffle, the address is stored as the later email, which OnStart then
                // prefills and copies into any new active raffle. A dialog explains there is no
                // current raffle.
                if (oldJoinData == null) {
                    rewardHelper.settingsDataManager.laterEmail = event.email
                    _state.value =
                        _state.value.copy(
                            dialogData =
                                RewardJoinDialogData(
                                    titleText = context.getString(R.string.reward_join_no_current_title),
                                    description = context.getString(R.string.reward_join_no_current_message),
                                    buttonText = context.getString(R.string.reward_join_save_failed_dismiss),
                                ),
                        )
                    return
                }

                analyticsFacade.trackEvent(AnalyticsEvent.SweepstakesEmailEntered)

                // Snapshot taken before the request; the collector bases every state it publishes
                // on it.
                val currentState = _state.value
                // Sends at most 1000 tickets: a balance of 2500 submits 1000, and the collector
                // records 1000.
                val ticketCount = rewardHelper.rewardEventController.owner.settingsDataManager.rewardTicketBalance.coerceAtMost(1000)
                // Joins the email with the current time in milliseconds, so calls made in
                // different milliseconds produce different tokens.
                val token = event.email + "-" + System.currentTimeMillis()

                viewModelScope.launch {
                    val responseFlow =
                        rewardRepository.sendEmailRequest(
                            ticketCount = ticketCount,
                            rewardId = joinData?.rewardId ?: "",
                            email = event.email,
                            token = token,
                            countryCode =
                                AppLovinSdk.getInstance(context).configuration.countryCode ?: "",
                        )
                    // Collection runs in viewModelScope, so it stops when the ViewModel is
                    // cleared.
                    responseFlow.collect(
                        RewardJoinCollector(
                            rewardHelper = rewardHelper,
                            analytics = analyticsFacade,
                            context = context,
                            joinData = joinData,
                            state = currentState,
                            stateFlow = _state,
                            email = event.email,
                            ticketCount = ticketCount,
                        ),
                    )
                }
            }

            RewardJoinEvent.OnTermsClicked -> {
                analyticsFacade.trackEvent(AnalyticsEvent.SweepstakesTermsClicked)
                sendEffect(RewardJoinEffect.OpenTerms())
            }

            RewardJoinEvent.OnEmailSkip -> {
                analyticsFacade.trackEvent(AnalyticsEvent.SweepstakesEmailSkipped)
                sendEffect(RewardJoinEffect.CloseReward)
            }

            RewardJoinEvent.OnDialogDismiss -> {
                _state.value = _state.value.copy(dialogData = null)
                // With no raffle there is nothing to join, so dismissing the dialog also closes
                // the screen.
                if (joinData == null) {
                    sendEffect(RewardJoinEffect.CloseReward)
                }
            }

            RewardJoinEvent.OnCountdownTick -> {
                val currentState = _state.value
                val data = joinData
                // With no raffle the timer shows "00:00".
                val newTimer =
                    if (data != null) {
                        DateUtils.formatRelativeTime(data.endAt)
                    } else {
                        "00:00"
                    }

                val newState = currentState.copy(remainingTime = newTimer)
                // The state is replaced only when the timer text changed.
                if (newState != currentState) {
                    _state.value = newState
                }
            }

            RewardJoinEvent.OnCountdownRefresh -> {
                // Unlike OnCountdownTick, this does nothing when there is no raffle, so the last
                // shown time stays.
                val data = joinData
                if (data != null) {
                    val newTimer = DateUtils.formatRelativeTime(data.endAt)
                    val newState = _state.value.copy(remainingTime = newTimer)
                    if (newState != _state.value) {
                        _state.value = newState
                    }
                }
            }
        }
    }

    fun sendEffect(effect: RewardJoinEffect) {
        Timber.tag("RewardJoinViewModel")
        Timber.d("Sending ui effect: $effect")
        // trySend does not suspend, so effects can be sent from the non-suspending onEvent. The
        // buffer holds them until the UI collects them.
        _effect.trySend(effect)
    }
}
