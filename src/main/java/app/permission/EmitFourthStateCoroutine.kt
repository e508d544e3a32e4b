/*
 * Suspending NpsViewModel extension that emits CategoryThemesFragment into surveyState.
 */
package app.permission

internal suspend fun NpsViewModel.emitFourthState() {
    surveyState.emit(CategoryThemesFragment)
}
