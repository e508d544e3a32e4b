package app.reward.detail

import app.reward.source.EntrySource

/** The reward (sweepstakes) detail screen's title block. */
data class RewardDetailHeader(
    val title: String,
    val subtitle: String,
)

/** The info card: the entry e-mail and the key amounts earned per ad and spent per chest. */
data class RewardDetailInfoCardData(
    val email: String?,
    val adRewardKeys: Int,
    val chestSpendKeys: Int,
)

/** One prize row. */
data class RewardDetailPrizeItem(
    val label: String,
)

/** A dialog over the screen: title, text and its confirm button. */
data class RewardDetailDialogData(
    val title: String,
    val descriptionText: String,
    val confirmText: String,
)

/** What the reward detail screen shows. */
data class RewardDetailUiState(
    val isLoading: Boolean = false,
    val email: String? = null,
    val header: RewardDetailHeader? = null,
    val ticketCount: String = "0",
    val prizes: List<RewardDetailPrizeItem>? = null,
    val infoCardData: RewardDetailInfoCardData? = null,
    val keyCount: String = "0",
    val resultsInValue: String? = null,
    val adRewardKeys: Int = 0,
    val remainingTime: String? = null,
    val isEmailView: Boolean = false,
    val emailError: String? = null,
    val waitingRewardedToShow: Boolean = false,
    val dialogData: RewardDetailDialogData? = null,
)

/** What the screen tells RewardDetailViewModel.onEvent. */
sealed interface RewardDetailEvent {
    /** The screen opened from [source]; [autoAddEntries] enters the ticket balance at once. */
    data class OnStart(val source: EntrySource?, val autoAddEntries: Boolean) : RewardDetailEvent

    data object OnEmailEdit : RewardDetailEvent

    data object OnEmailEditCancel : RewardDetailEvent

    data class OnEmailContinue(val email: String) : RewardDetailEvent

    data object OnRefresh : RewardDetailEvent

    data object OnRemainingTime : RewardDetailEvent

    data object OnRemainingTimeRefresh : RewardDetailEvent

    data object OnRewardedAdRequest : RewardDetailEvent

    data object OnTermsClick : RewardDetailEvent

    data object OnBack : RewardDetailEvent
}

/** One-off effects the view model sends to the screen. */
sealed interface RewardDetailEffect {
    /** Close the screen. */
    data object OnDismiss : RewardDetailEffect

    /** Open the sweepstakes terms. */
    data object OpenTerms : RewardDetailEffect

    /** Show the rewarded ad. */
    data object WatchVideo : RewardDetailEffect

    data class ShowToast(val message: String) : RewardDetailEffect
}

/** The countdown on the screen reached zero. */
data object CountdownFinished
