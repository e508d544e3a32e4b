package app.reward2

/**
 * Every field has a default, so RewardJoinUiState() gives a state that is not loading, has email
 * enabled, has no prizes and is not successful.
 */
data class RewardJoinUiState(
    val isLoading: Boolean = false,
    val email: String? = null,
    val emailError: String? = null,
    val emailEnabled: Boolean = true,
    val header: RewardJoinHeader? = null,
    val ticketCount: String? = null,
    val prizes: List<RewardPrizeItem> = emptyList(),
    val dialogData: RewardJoinDialogData? = null,
    val remainingTime: String? = null,
    val isSuccess: Boolean = false,
    /** The e-mail field's placeholder (the join screen's form falls back to its own when null). */
    val emailPlaceholder: String? = null,
)
