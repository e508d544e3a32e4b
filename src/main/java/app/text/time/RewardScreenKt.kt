package app.text.time

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import rewarddetail.RewardDetailViewModel
import app.reward.source.EntrySource

/**
 * Main Reward screen entry point.
 *
 * This composable is responsible for:
 * - Obtaining the RewardDetailViewModel (Hilt)
 * - Sending the start event and collecting one-time effects
 * - Reacting to rewarded ad events
 * - Rendering the full UI via ScreenContent
 *
 * @param activity The active Activity (used for ads and snackbars)
 * @param source Optional entry source, passed with the start event
 * @param autoAddEntries Flag passed with the start event
 * @param onDismiss Callback triggered when the screen is closed
 * @param viewModel ViewModel, provided by Hilt by default
 */
@Composable
fun RewardScreen(
    activity: Activity,
    source: EntrySource?,
    autoAddEntries: Boolean,
    onDismiss: () -> Unit,
    viewModel: RewardDetailViewModel = hiltViewModel()
) {

    // --- Android context
    val context = LocalContext.current

    // --- Observe UI state
    val uiState by viewModel.uiState.collectAsState()

    // ============================================================
    // One-time side effects (navigation, terms, ads, snackbars)
    // ============================================================
    LaunchedEffect(viewModel, source) {
        // Keyed on viewModel and source, so a change to either resends OnStart and subscribes to
        // effects again. autoAddEntries, onDismiss, context and activity are not keys, so a change
        // to them alone keeps the values captured earlier.
        RewardEffectCoroutine(viewModel, source, autoAddEntries, onDismiss, context, activity).run()
    }

    // ============================================================
    // React to rewarded ad lifecycle events
    // ============================================================
    LaunchedEffect(viewModel.adsHolder) {
        // Keyed on adsHolder, so a new holder instance cancels the old collection and starts a new
        // one.
        RewardedEventsCoroutine(viewModel).run()
    }

    // ============================================================
    // Render screen content
    // Pass UI state + callback to ScreenContent
    // ============================================================
    ScreenContent(
        uiState = uiState,
        onEvent = viewModel::onEvent
    )
}
