package survey

/** The answer to the security question was changed to [answer]. */
data class AnswerEvent(val answer: String)
