package ke

/** The chest screen's steps: closed, the key-spending animation, then open with its tickets. */
enum class ChestState {
    UNOPENED,
    FULL_ANIMATION,
    OPENED,
}

/** What the chest screen shows: its step, whether it is open, the keys it costs, the tickets in it. */
data class ChestUiState(
    val state: ChestState,
    val isOpen: Boolean,
    val keys: Int,
    val tickets: Int,
)

/** The user's actions on the chest screen. */
sealed interface ChestAction

/** Spend the keys (starts the animation). */
data object ChestSpendClicked : ChestAction

/** Open the chest and show its contents. */
data object ChestOpenClicked : ChestAction

/** Close the chest screen. */
data object ChestCloseAction : ChestAction

/** One-off navigation: leave the chest screen. */
data object ChestNavigation
