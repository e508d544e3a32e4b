/*
 * Survey state record whose fields all have defaults, lastShownDay being -1, so a no-argument
 * MrecSurveyState() gives a starting state.
 */
package tr.com.sytavex.common.survey.mrec.model

data class MrecSurveyState(
    val firstShownAt: Long = 0L,
    val firstShownMarker: String = "",
    val dailyOpenCount: Int = 0,
    val lastResetDay: String = "",
    val assignedCreative: String = "",
    val isDisabled: Boolean = false,
    val lastShownDay: Int = -1,
)
