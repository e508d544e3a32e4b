/*
 * Serializable content of a reward dialog: ChestState, key balance, close-button flag, highlighted
 * texts and button labels, where the nullable fields default to null.
 */
package reward.ui

import java.io.Serializable

data class RewardInfoParams(
    val dialogType: ChestState,
    val keyBalance: Int,
    val showCloseButton: Boolean,

    val title: TextWithHighlight,
    val description: TextWithHighlight,
    val contentText: TextWithHighlight? = null,

    val primaryButtonText: String,
    val watchVideoButtonText: TextWithHighlight? = null,
    val watchVideoActionText: String? = null,
) : Serializable
