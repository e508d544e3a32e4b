package permission

import androidx.fragment.app.DialogFragment
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity as QuestionType

/**
 * The main screen's answers to the setup dialogs: the security-question dialog (skipped or saved),
 * the intruder dialog, and the permission dialogs.
 */
interface PermissionListener {
    fun onSecurityQuestionsSkipped()

    fun navigateToIntruderDetail(timestamp: Long)

    fun onSecurityQuestionSaved(input: String, df: DialogFragment, questionType: QuestionType)

    fun onShowPermissionDialog()

    fun onAllPermissionsAllowed()

    fun openDontKillMyAppUrl()
}
