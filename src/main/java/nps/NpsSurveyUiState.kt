/*
 * Holds the survey UI state, which consists only of its current NpsStep.
 */
package nps

data class NpsSurveyUiState(
    val step: NpsStep,
)
