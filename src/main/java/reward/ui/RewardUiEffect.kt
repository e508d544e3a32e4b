package reward.ui

/**
 * One-off effects of the reward dialog, sent by RewardViewModel and handled on the lock screen.
 * RewardAction, Open and Dismiss are the names the lock screen's collector gives them: Open
 * (SecretRevealRequested) opens the chest, Dismiss (ChestInfoRequested) runs the collector's
 * chest-info callback.
 */
sealed interface RewardUiEffect

typealias RewardAction = RewardUiEffect

/** The chest was clicked. */
data object ChestInfoRequested : RewardUiEffect

/** The key target is reached and the primary button was clicked. */
data object SecretRevealRequested : RewardUiEffect

typealias Open = SecretRevealRequested

typealias Dismiss = ChestInfoRequested

/** User input of the reward dialog, handled by RewardViewModel.handleEvent. */
sealed interface RewardUiEvent

/** The reward button was switched on: builds the dialog's params and loads a rewarded ad. */
data object ThemeSwitchEvent : RewardUiEvent

data object ChestClicked : RewardUiEvent

data object PrimaryButtonClicked : RewardUiEvent

data object WatchVideoClicked : RewardUiEvent
