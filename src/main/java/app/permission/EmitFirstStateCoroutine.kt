package app.permission

/**
 * First survey step: emits ThemeSwitchEvent into surveyState.
 */
internal suspend fun NpsViewModel.emitFirstState() {
    surveyState.emit(ThemeSwitchEvent)
}
