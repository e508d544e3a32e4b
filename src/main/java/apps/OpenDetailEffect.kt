package apps

/**
 * Open the reward detail screen of the running or expired raffle.
 */
object OpenDetailEffect : UiEffect
