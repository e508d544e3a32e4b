/*
 * Immutable state for the reward spin screen: current step, required ticket count and loading
 * flag.
 */
package app.navigation

data class RewardSpinUiState(
    val step: SpinStep,
    val spinWheelRequiredTickets:Int,
    val isLoading: Boolean
)
