/*
 * An NpsSurveyAction that carries an integer score together with a text message.
 */
package nps

data class SendScoreAndMessage(
    val score: Int,
    val message: String,
) : NpsSurveyAction
