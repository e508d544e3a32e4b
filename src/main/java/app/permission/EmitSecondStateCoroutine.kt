/*
 * Emits CategoryThemesFragment into surveyState, the same value as the fourth step.
 */
package app.permission

internal suspend fun NpsViewModel.emitSecondState() {
    surveyState.emit(CategoryThemesFragment)
}
