package nps

/**
 * One-off events NpsSurveyViewModel sends to the survey screen.
 */
sealed interface NpsSurveyEvent {
    /** Open the store page to rate the app. */
    data object OpenPlayStore : NpsSurveyEvent

    /** Close the survey without an answer. */
    data object SkipSurvey : NpsSurveyEvent

    /** Close the survey after the user chose to visit the tools. */
    data object ToolsVisited : NpsSurveyEvent
}
