package app.settings.listeners

/** The secret-question kinds; the same enum the rest of the program stores by name. */
typealias QuestionType = tr.com.sytavex.common.applock_common.utils.QuestionSecurity
