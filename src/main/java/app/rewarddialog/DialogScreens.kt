/*
 * Shows the reward dialog and connects it to the view model in three ways: it observes the UI
 * state, it handles the view model's one-off events, and it forwards network rewarded events back
 * into the view model. Clicks in the content go to the view model. The view model answers through
 * events, and those events become host callbacks, a rewarded ad or a toast.
 */
package app.rewarddialog

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.reward.RewardEvent
import app.reward.RewardViewModel
import app.reward.source.EntrySource
import reward.ui.RewardInfoUiState
import tr.com.sytavex.common.compose.theme.customColors

/**
 * Compose reward dialog.
 *
 * Nothing is drawn while the ui state has no params; view model events are
 * forwarded to the given callbacks.
 */
@Composable
fun showRewardDialog(
    activity: Activity,
    source: EntrySource,
    onDismiss: () -> Unit,
    onPrimaryClick: (EntrySource) -> Unit,
    viewModel: RewardViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the dialog.
    val state by viewModel.uiState.collectAsState()

    // Keyed on the view model, so onDialogShown runs once per view model instance rather than on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.onDialogShown()
    }

    LaunchedEffect(viewModel) {
        // Collection stays suspended while the dialog is in the composition and is cancelled when
        // the dialog leaves.
        viewModel.events.collect { event ->
            when (event) {
                RewardEvent.CloseDialog -> {
                    onDismiss()
                }

                is RewardEvent.OpenApp -> {
                    // The host gets the source this dialog was opened with, and it gets it before
                    // the dismiss call.
                    onPrimaryClick(source)
                    onDismiss()
                }

                is RewardEvent.OpenRewardedAd -> {
                    val showed = viewModel.showRewardedAd(
                        activity = activity,
                        source = source,
                        displayType = event.displayType,
                    )
                    // If the ad was not shown, the dialog stays open.
                    if (showed) {
                        onDismiss()
                    }
                }

                is RewardEvent.ShowToast -> {
                    Toast.makeText(
                        activity,
                        event.message,
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }
            }
        }
    }
    LaunchedEffect(viewModel.networkManager) {
        // Each rewarded event from the network manager is handed to the view model for handling.
        viewModel.networkManager.getRewardedEvents().collect { rewardedEvent ->
            viewModel.onRewardedEvent(rewardedEvent)
        }
    }
    // The early return comes after the effects, so events are still collected while params are
    // null.
    if (state.params == null) return

    // Click lambdas only notify the view model, and the host callbacks fire from the event
    // handling above.
    rewardDialogContent(
        uiState = state,
        onDismiss = { viewModel.onDismissClick() },
        onPrimaryClick = { viewModel.onPrimaryClick() },
        onOpen = { viewModel.open() },
    )
}

@Composable
fun rewardDialogContent(
    uiState: RewardInfoUiState,
    onDismiss: () -> Unit,
    onPrimaryClick: () -> Unit,
    onOpen: () -> Unit,
) {
    val customColors = MaterialTheme.customColors
    // Draws nothing when params are null, which also covers callers that skip the check above.
    val params = uiState.params ?: return
    val scrollState = rememberScrollState()

    // Dimmed full screen backdrop behind the dialog card.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .padding(vertical = 36.dp),
    ) {
        // The card sits over a half-transparent black backdrop, inset 36 dp from the top and
        // bottom.
        RewardDialogCard(
            customColors = customColors,
            scrollState = scrollState,
            params = params,
            onPrimaryClick = onPrimaryClick,
            onDismiss = onDismiss,
            onOpen = onOpen,
        )
    }
}
