/*
 * Serializable reward record; the entered ticket count is zero unless given.
 */
package tr.com.sytavex.common.applock_common.reward

import java.io.Serializable

data class RewardLocalData(
    val rewardEmail: String,
    val rewardRaffleRefId: String,
    val rewardRaffleEndAt: String,
    val enteredTicketCount: Int = 0,
) : Serializable
