package app.reward2

/** One-off effects RewardJoinViewModel sends to the reward join screen. */
sealed interface RewardJoinEffect {
    /** Close the screen. */
    data object CloseReward : RewardJoinEffect

    /** Open the sweepstakes terms. */
    class OpenTerms : RewardJoinEffect

    companion object {
        /** The name the join screen's effect collector (TermsEventCollector) gives CloseReward. */
        val Dismiss = CloseReward
    }
}
