package reward.ui

/**
 * Which reward-chest dialog the lock screen shows: INITIAL before the reward button was ever
 * clicked, TARGET_REACHED once the key balance covers the chest, CONTINUOUS_EARNING otherwise.
 */
enum class ChestState {
    INITIAL,
    CONTINUOUS_EARNING,
    TARGET_REACHED,
}
