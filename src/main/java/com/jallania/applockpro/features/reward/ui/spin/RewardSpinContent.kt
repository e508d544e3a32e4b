package com.jallania.applockpro.features.reward.ui.spin

import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.midavex.MidaVexViewModel
import app.navigation.SpinStep
import app.reward.source.EntrySource
import app.wheel.model.ShowPrizesClicked
import app.wheel.model.SpinClicked
import app.wheel.model.SpinFinished
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.join.RewardJoinActivity
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData

/**
 * The reward wheel opened from [source]: spin it, see the tickets it landed on (the view model drew
 * them from the configured range), then the prizes: the live raffle's join screen replaces this
 * one. [onClose] closes the screen.
 */
@Composable
fun RewardSpinContent(source: EntrySource, onClose: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: MidaVexViewModel = viewModel()
    val state by viewModel.spinStateFlow.collectAsState()
    val context = LocalContext.current
    val turn = remember { Animatable(0f) }

    LaunchedEffect(viewModel) {
        viewModel.spinEventFlow.collect { raffle ->
            context.startActivity(
                Intent(context, RewardJoinActivity::class.java)
                    .putExtra("raffle_join_source", source.name)
                    .putExtra("raffle_join_data", raffle as RewardJoinData),
            )
            onClose()
        }
    }
    // The wheel turns four times and comes to rest on the tickets won.
    LaunchedEffect(state.step) {
        if (state.step == SpinStep.ANIMATING) {
            turn.animateTo(turn.value + 1440f, tween(3000))
            viewModel.onEvent(SpinFinished)
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.nps_survey_close)) }
            Icon(
                painterResource(R.drawable.ic_reward_ticket),
                contentDescription = null,
                modifier = Modifier.size(200.dp).rotate(turn.value),
            )
            when (state.step) {
                SpinStep.NOT_SPUN -> Button(onClick = { viewModel.onEvent(SpinClicked) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.reward_spin_button))
                }
                SpinStep.ANIMATING -> Unit
                SpinStep.SPUN -> {
                    Text(stringResource(R.string.reward_spin_tickets, state.spinWheelRequiredTickets))
                    Button(onClick = { viewModel.onEvent(ShowPrizesClicked) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.reward_spin_show_prizes))
                    }
                }
            }
        }
    }
}
