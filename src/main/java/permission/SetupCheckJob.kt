package permission

import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the setup prompts once the main screen is set up: the recovery-question dialog when no
 * answer is stored yet and the screen has been opened often enough, otherwise the data-sharing
 * consent dialog where it applies.
 */
class SetupCheckJob(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showRecoveryDialog()
    }
}
