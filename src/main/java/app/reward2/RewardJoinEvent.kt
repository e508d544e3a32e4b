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

    /**
     * The names the join screen's composables (app.ui.screen.ScreenEffect) give these events: back
     * and the dialog's button close the dialog, the header's link opens the terms, Continue is the
     * e-mail form's Skip, a resume refreshes the countdown and its end ticks it.
     */
    companion object {
        val Back = OnDialogDismiss
        val Dialog = OnDialogDismiss
        val Header = OnTermsClicked
        val Continue = OnEmailSkip
        val Resume = OnCountdownRefresh
        val TimerFinished = OnCountdownTick
    }
}
