package app.main.dispatch

import com.jallania.applockpro.features.main.presentation.fragment.NPSSurveyDialogFragment
import kotlinx.coroutines.delay

/* Waits 2.5 seconds, then dismisses the dialog if it is still attached. */
suspend fun NPSSurveyDialogFragment.dismissSurveyAfterDelay() {
    delay(2500L)
    // The dialog may have been removed during the delay. The state-loss variant also allows
    // dismissal after state has been saved.
    if (isAdded) dismissAllowingStateLoss()
}
