package app.reward2

/**
 * What the reward join screen sends to RewardJoinViewModel.onEvent. OnStart and OnEmailContinue
 * carry data and stand in their own files; the plain signals are the objects below.
 */
sealed interface RewardJoinEvent {
    data object OnTermsClicked : RewardJoinEvent

    data object OnEmailSkip : RewardJoinEvent

    data object OnDialogDismiss : RewardJoinEvent

    data object OnCountdownTick : RewardJoinEvent

    data object OnCountdownRefresh : RewardJoinEvent
}
