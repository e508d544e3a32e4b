package app.wheel.model

/** What the reward wheel's screen sends to MidaVexViewModel.onEvent. */
sealed interface WheelEvent

/** The user spins the wheel. */
data object SpinClicked : WheelEvent

/** The wheel's spin has come to rest on the tickets won. */
data object SpinFinished : WheelEvent

/** The user asks to see the prizes the tickets can win. */
data object ShowPrizesClicked : WheelEvent
