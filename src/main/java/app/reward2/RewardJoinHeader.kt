/*
 * Reward-join header text; the description and its highlight may both be null.
 */
package app.reward2

data class RewardJoinHeader(
    val title: String,
    val subtitle: String,
    val description: String?,
    val descriptionHighlight: String?,
)
