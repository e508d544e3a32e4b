package apps

/**
 * Open the reward chest screen (a chest is ready to open).
 */
object OpenChestEffect : UiEffect
