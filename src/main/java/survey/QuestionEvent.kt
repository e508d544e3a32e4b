package survey

import app.settings.listeners.QuestionType

/** A security question was picked. */
data class QuestionEvent(val question: QuestionType)
