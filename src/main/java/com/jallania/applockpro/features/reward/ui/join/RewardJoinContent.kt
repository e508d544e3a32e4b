package com.jallania.applockpro.features.reward.ui.join

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import app.reward.source.EntrySource
import app.reward2.OnEmailContinue
import app.reward2.OnStart
import app.reward2.RewardJoinEffect
import app.reward2.RewardJoinEvent
import com.jallania.applockpro.R
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import kotlinx.coroutines.delay
import reward.RewardJoinViewModel
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * The raffle join screen: header, tickets, prizes and countdown, the e-mail form (continue, skip,
 * terms), the view model's dialog, and the confirmation once joined. [onClose] closes the screen.
 */
@Composable
fun RewardJoinContent(source: EntrySource, data: RewardJoinData?, onClose: () -> Unit) {
    // The activity's own view model (same store owner and Hilt factory as its ViewModelProvider).
    val viewModel: RewardJoinViewModel = viewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        viewModel.onEvent(OnStart(source, data))
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                RewardJoinEffect.CloseReward -> onClose()
                is RewardJoinEffect.OpenTerms -> try {
                    val url = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_TERMS_OF_USE_LINK).value
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
    // The countdown text is refreshed once a second while one is shown.
    LaunchedEffect(state.remainingTime != null) {
        while (state.remainingTime != null) {
            delay(1000)
            viewModel.onEvent(RewardJoinEvent.OnCountdownTick)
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
            if (state.isSuccess) {
                Text(stringResource(R.string.reward_join_success, state.email.orEmpty()))
                Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.nps_survey_close))
                }
                return@Column
            }
            state.header?.let {
                Text(it.title, fontWeight = FontWeight.Bold)
                Text(it.subtitle)
                it.description?.let { description -> Text(description) }
            }
            state.ticketCount?.let { Text(stringResource(R.string.reward_detail_tickets, it)) }
            state.prizes.forEach { Text("${it.place}: ${it.amount}") }
            state.remainingTime?.let { Text(it) }
            var email by rememberSaveable { mutableStateOf(state.email.orEmpty()) }
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                enabled = state.emailEnabled,
                modifier = Modifier.fillMaxWidth(),
            )
            state.emailError?.let { Text(it) }
            Button(onClick = { viewModel.onEvent(OnEmailContinue(email)) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.reward_detail_continue))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.onEvent(RewardJoinEvent.OnEmailSkip) }) {
                    Text(stringResource(R.string.reward_join_skip))
                }
                TextButton(onClick = { viewModel.onEvent(RewardJoinEvent.OnTermsClicked) }) {
                    Text(stringResource(R.string.reward_detail_terms))
                }
            }
        }
        state.dialogData?.let { dialog ->
            AlertDialog(
                onDismissRequest = { viewModel.onEvent(RewardJoinEvent.OnDialogDismiss) },
                title = { Text(dialog.titleText) },
                text = { Text(dialog.description) },
                confirmButton = {
                    TextButton(onClick = { viewModel.onEvent(RewardJoinEvent.OnDialogDismiss) }) {
                        Text(dialog.buttonText)
                    }
                },
            )
        }
    }
}
