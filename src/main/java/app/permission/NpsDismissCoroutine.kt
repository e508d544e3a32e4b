/*
 * Sets survey state to dismissed without sending the dismissal analytics event.
 */
package app.permission

internal suspend fun NpsDismissCoroutine(viewModel: NpsViewModel) {
    viewModel._surveyState.emit(app.permission.NpsDismissedState)
}
