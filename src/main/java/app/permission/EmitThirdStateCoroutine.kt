/*
 * Suspending NpsViewModel extension that emits DefaultQualifier into surveyState.
 */
package app.permission

internal suspend fun NpsViewModel.emitThirdState() {
    surveyState.emit(DefaultQualifier)
}
