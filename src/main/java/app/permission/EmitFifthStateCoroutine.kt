/*
 * Suspending NpsViewModel extension that emits SurveySubmitEvent into surveyState.
 */
package app.permission

internal suspend fun NpsViewModel.emitFifthState() {
    surveyState.emit(SurveySubmitEvent)
}
