/*
 * Enumerates the four kinds of security question as fixed constants.
 */
package tr.com.sytavex.common.applock_common.utils

enum class QuestionSecurity {
    QUESTION_PET,
    QUESTION_TEACHER,
    QUESTION_MOVIE,
    QUESTION_MAGIC_WORD
}
