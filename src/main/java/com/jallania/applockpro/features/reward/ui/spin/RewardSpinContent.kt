package com.jallania.applockpro.features.reward.ui.spin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.midavex.MidaVexViewModel
import app.reward.source.EntrySource
import com.jallania.applockpro.R

/**
 * The reward wheel opened from [source]: the tickets a spin costs, as the view model drew them
 * from the configured range; [onClose] closes the screen.
 */
@Composable
fun RewardSpinContent(source: EntrySource, onClose: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: MidaVexViewModel = viewModel()
    val state by viewModel.spinStateFlow.collectAsState()

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.nps_survey_close)) }
            Text(stringResource(R.string.reward_spin_tickets, state.spinWheelRequiredTickets))
        }
    }
}
