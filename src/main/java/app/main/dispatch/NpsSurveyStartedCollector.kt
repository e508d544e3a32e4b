package app.main.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.applock.overlay.EventCollector
import com.jallania.applockpro.features.main.presentation.fragment.NPSSurveyDialogFragment

/**
 * Collects the survey state flow while the fragment is at least STARTED.
 */
suspend fun NPSSurveyDialogFragment.collectSurveyStateWhenStarted() {
    // Collection is cancelled when the fragment drops below STARTED and restarts when it returns,
    // so stopped dialogs handle no state.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.surveyState.flow.collect(EventCollector(this@collectSurveyStateWhenStarted, 17))
    }
}
