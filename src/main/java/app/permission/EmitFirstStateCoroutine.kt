package app.permission

/**
 * First survey step: emits ThemeSwitchEvent into _surveyState.
 */
internal suspend fun NpsViewModel.emitFirstState() {
    _surveyState.emit(ThemeSwitchEvent)
}
