/*
 * Reward-join event carrying the e-mail text, which this class does not check.
 */
package app.reward2

data class OnEmailContinue(val email: String) : RewardJoinEvent
