package apps

/**
 * Open the reward info screen (no raffle is running or expired).
 */
object OpenInfoEffect : UiEffect
