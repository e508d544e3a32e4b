package com.jallania.applockpro.features.reward.ui.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.reward.detail.RewardDetailEffect
import app.reward.detail.RewardDetailEvent
import app.reward.source.EntrySource
import com.jallania.applockpro.R
import rewarddetail.RewardDetailViewModel
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * The raffle detail screen: header, e-mail (with its edit form), tickets, keys, prizes, the info
 * card, the countdown and the rewarded-video and terms buttons, as RewardDetailViewModel's state
 * gives them. [onClose] closes the screen when the view model dismisses it.
 */
@Composable
fun RewardDetailContent(source: EntrySource, autoAddEntries: Boolean, onClose: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: RewardDetailViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        viewModel.onEvent(RewardDetailEvent.OnStart(source, autoAddEntries))
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                RewardDetailEffect.OnDismiss -> onClose()
                RewardDetailEffect.OpenTerms -> try {
                    val url = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_TERMS_OF_USE_LINK).value
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                RewardDetailEffect.WatchVideo -> (context as? Activity)?.let {
                    viewModel.adsHolder.showRewarded(it, "Prizes Watch Video")
                }
                is RewardDetailEffect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(32.dp))
            return@Surface
        }
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TextButton(onClick = { viewModel.onEvent(RewardDetailEvent.OnBack) }) {
                Text(stringResource(R.string.nps_survey_close))
            }
            state.header?.let {
                Text(it.title, fontWeight = FontWeight.Bold)
                Text(it.subtitle)
            }
            if (state.isEmailView) {
                var email by rememberSaveable { mutableStateOf(state.email.orEmpty()) }
                OutlinedTextField(value = email, onValueChange = { email = it }, modifier = Modifier.fillMaxWidth())
                state.emailError?.let { Text(it) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { viewModel.onEvent(RewardDetailEvent.OnEmailContinue(email)) }) {
                        Text(stringResource(R.string.reward_detail_continue))
                    }
                    TextButton(onClick = { viewModel.onEvent(RewardDetailEvent.OnEmailEditCancel) }) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            } else {
                state.email?.let { Text(it) }
                TextButton(onClick = { viewModel.onEvent(RewardDetailEvent.OnEmailEdit) }) {
                    Text(stringResource(R.string.reward_detail_edit_email))
                }
            }
            Text(stringResource(R.string.reward_detail_tickets, state.ticketCount))
            Text(stringResource(R.string.reward_detail_keys, state.keyCount))
            state.prizes?.forEach { Text(it.label) }
            state.infoCardData?.let {
                Text(stringResource(R.string.reward_detail_keys_per_ad, it.adRewardKeys, it.chestSpendKeys))
            }
            state.resultsInValue?.let { Text(it) }
            state.remainingTime?.let { Text(it) }
            Button(
                onClick = { viewModel.onEvent(RewardDetailEvent.OnRewardedAdRequest) },
                enabled = !state.waitingRewardedToShow,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.reward_detail_watch_video)) }
            OutlinedButton(onClick = { viewModel.onEvent(RewardDetailEvent.OnRefresh) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.reward_detail_refresh))
            }
            TextButton(onClick = { viewModel.onEvent(RewardDetailEvent.OnTermsClick) }) {
                Text(stringResource(R.string.reward_detail_terms))
            }
        }
    }
}
