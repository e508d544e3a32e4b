package nps

/**
 * What the user does on the NPS survey; NpsSurveyViewModel.handleAction takes each one.
 */
sealed interface NpsSurveyAction

/** A score from 0 to 10 was picked. */
data class ScoreSelected(val score: Int) : NpsSurveyAction

/** Go on from the score to the message step. */
data object NextToMessage : NpsSurveyAction

/** "Remind me later": skip the survey for now. */
data object RemindMeLater : NpsSurveyAction

/** The survey was shown. */
data object VisitScreen : NpsSurveyAction

/** The passive follow-up's call to action (open the tools) was tapped. */
data object PassiveToolsVisitedAction : NpsSurveyAction

/** The passive follow-up was dismissed. */
data object PassiveDismissed : NpsSurveyAction

/** The promoter was sent to the store; success tells whether that worked. */
data class PromoterRedirect(val success: Boolean) : NpsSurveyAction
