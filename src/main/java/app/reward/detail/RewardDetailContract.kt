package app.reward.detail

import app.reward.source.EntrySource

/** The reward (sweepstakes) detail screen's title block; the screen shows the subtitle as its description. */
data class RewardDetailHeader(
    val title: String,
    val subtitle: String,
    val imageUrl: String? = null,
    val buttonText: String? = null,
) {
    val description: String get() = subtitle
}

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

/** A dialog over the screen: title, text and its confirm button (the screen reads the text as description, the button as buttonText). */
data class RewardDetailDialogData(
    val title: String,
    val descriptionText: String,
    val confirmText: String,
    val header: RewardDetailHeader? = null,
    val highlightedText: String? = null,
    val footerText: String? = null,
) {
    val description: String get() = descriptionText
    val buttonText: String get() = confirmText
}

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
    val emailEnabled: Boolean = true,
) {
    /** The screen's stats row (app.text.time.StatsRow): the keys first, then the tickets. */
    val primaryStat: String get() = keyCount
    val secondaryStat: String get() = ticketCount

    /** The ways to earn that the screen lists (form.TasksSection): the info card. */
    val tasks: RewardDetailInfoCardData? get() = infoCardData

    /** The buttons at the bottom (actions.BottomActions); the video's waits while one is asked for. */
    val bottomActions: List<RewardDetailUiAction>
        get() = listOfNotNull(
            RewardDetailEvent.OnRewardedAdRequest.takeUnless { waitingRewardedToShow },
            RewardDetailEvent.OnEmailEdit,
            RewardDetailEvent.OnTermsClick,
        )
}

/** What the screen's composables (app.text.time) send: the view model's events. */
typealias RewardDetailUiAction = RewardDetailEvent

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

    /**
     * The names the screen's composables give these events. Readings (owner to confirm): the
     * header's button opens the terms, a tap on the time card refreshes it, the dialog's button
     * (the close confirmation) closes the screen.
     */
    companion object {
        val OnBackPressed = OnBack
        val OnScreenResumed = OnRemainingTimeRefresh
        val OnTimerFinished = OnRemainingTime
        val OnTimeClicked = OnRemainingTimeRefresh
        val OnHeaderClicked = OnTermsClick
        val OnDialogButtonClicked = OnBack
        fun OnEmailChanged(email: String) = OnEmailContinue(email)
    }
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
