package com.jallania.applockpro.features.reward.ui.chest

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reward.source.EntrySource
import chest.ChestViewModel
import com.jallania.applockpro.R
import app.animation.ActivityFlowCollector
import ke.ChestCloseAction
import ke.ChestOpenClicked
import ke.ChestSpendClicked
import ke.ChestState

/**
 * The reward chest: spend the keys, open it, collect its tickets. Collecting opens the joined raffle's
 * detail, which enters the tickets, or the wheel for a user in no raffle yet, in place of this
 * screen; [onClose] closes it without that.
 */
@Composable
fun RewardChestContent(source: EntrySource, onClose: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: ChestViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        ActivityFlowCollector(viewModel, context as Activity, source).collectEvents()
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.nps_survey_close)) }
            when (state.state) {
                ChestState.UNOPENED -> Button(
                    onClick = { viewModel.onAction(ChestSpendClicked) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.reward_chest_spend_keys, state.keys)) }
                ChestState.FULL_ANIMATION -> Button(
                    onClick = { viewModel.onAction(ChestOpenClicked) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.reward_chest_open)) }
                ChestState.OPENED -> {
                    Text(stringResource(R.string.reward_chest_tickets, state.tickets))
                    Button(
                        onClick = { viewModel.onAction(ChestCloseAction) },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(stringResource(R.string.reward_chest_collect)) }
                }
            }
        }
    }
}
