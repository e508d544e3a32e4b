package permission

import androidx.fragment.app.DialogFragment
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity as QuestionType

/**
 * Host of the recovery-question dialog: told when the dialog shows, closes, is cancelled or
 * dismissed, when a value is picked, and when a question is answered (the host validates and
 * saves the answer and dismisses [DialogFragment] itself).
 */
interface SecurityQuestionListener {
    fun onDialogCancelled()

    fun onDialogClosed()

    fun onSecurityQuestionAnswered(input: String, dialog: DialogFragment, selectedQuestionType: QuestionType)

    fun onDialogDismissed()

    fun onDialogShown()

    fun onValueSelected(value: Long)
}
