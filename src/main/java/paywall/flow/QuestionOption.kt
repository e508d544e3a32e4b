package paywall.flow

import app.settings.listeners.QuestionType

/** One secret-question choice: its type and the string resource of its label. */
data class QuestionOption(val type: QuestionType, val text: Int)
