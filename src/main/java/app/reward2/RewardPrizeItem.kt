/*
 * One prize row, with the place label and amount both kept as display strings.
 */
package app.reward2

data class RewardPrizeItem(val place: String, val amount: String)
