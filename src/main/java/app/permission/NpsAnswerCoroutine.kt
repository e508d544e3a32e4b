/*
 * Sets survey state to submitted, skipping submitSurvey's analytics and stored completion time.
 */
package app.permission

internal suspend fun NpsAnswerCoroutine(viewModel: NpsViewModel) {
    viewModel._surveyState.emit(NpsSubmittedState)
}
