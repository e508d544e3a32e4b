package com.jallania.applockpro.features.reward.ui.info

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reward.RewardViewModel
import app.reward.source.EntrySource
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.chest.RewardChestActivity
import reward.ui.ChestInfoRequested
import reward.ui.ChestState
import reward.ui.PrimaryAction
import reward.ui.PrimaryButtonClicked
import reward.ui.SecretRevealRequested
import reward.ui.TextWithHighlight
import reward.ui.ThemeSwitchEvent
import reward.ui.WatchVideoAction
import reward.ui.WatchVideoClicked

/**
 * The reward info dialog: the key balance and the texts RewardViewModel builds for the current
 * chest state, its primary button and the rewarded-video button. Reaching the target opens the
 * chest for [source]; [onClose] closes the screen.
 */
@Composable
fun RewardInfoContent(source: EntrySource, onClose: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: RewardViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        // Builds the params once and loads a rewarded ad.
        viewModel.handleEvent(ThemeSwitchEvent)
        viewModel.eventFlow.collect { effect ->
            when (effect) {
                // At the target the reveal below follows; the other states just close.
                is PrimaryAction -> if (effect.type != ChestState.TARGET_REACHED) onClose()
                SecretRevealRequested -> {
                    context.startActivity(RewardChestActivity.newIntent(context, source))
                    onClose()
                }
                ChestInfoRequested -> Unit
                is WatchVideoAction -> (context as? Activity)?.let {
                    viewModel.adsHolder.showRewarded(it, effect.type.name)
                }
            }
        }
    }

    // Nothing is drawn until the params are built.
    val params = state.params ?: return
    Surface(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (params.showCloseButton) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.nps_survey_close)) }
            }
            HighlightText(params.title)
            Text(stringResource(R.string.reward_info_key_balance, params.keyBalance))
            HighlightText(params.description)
            params.contentText?.let { HighlightText(it) }
            Button(onClick = { viewModel.handleEvent(PrimaryButtonClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(params.primaryButtonText)
            }
            params.watchVideoButtonText?.let { text ->
                OutlinedButton(
                    onClick = { viewModel.handleEvent(WatchVideoClicked) },
                    enabled = !state.waitingRewardedToShow,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(text.fullText) }
            }
            params.watchVideoActionText?.let { Text(it) }
        }
    }
}

@Composable
private fun HighlightText(text: TextWithHighlight) {
    Text(
        text = text.fullText,
        fontWeight = if (text.isFullTextBold) FontWeight.Bold else null,
        fontSize = text.textSize?.sp ?: androidx.compose.ui.unit.TextUnit.Unspecified,
    )
}
