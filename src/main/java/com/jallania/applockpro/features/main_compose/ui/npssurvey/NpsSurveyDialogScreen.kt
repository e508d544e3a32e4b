package com.jallania.applockpro.features.main_compose.ui.npssurvey

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallania.applockpro.R
import nps.NextToMessage
import nps.NpsStep
import nps.NpsSurveyEvent
import nps.PassiveDismissed
import nps.PassiveToolsVisitedAction
import nps.PromoterRedirect
import nps.RemindMeLater
import nps.ScoreSelected
import nps.SendScoreAndMessage
import nps.VisitScreen
import nps2.NpsSurveyViewModel

/**
 * The NPS survey inside its dialog fragment: the 0..10 score, the passive follow-up, the message
 * and the thank-you, one step at a time as the view model says. The view model is the fragment's
 * own (same store owner), and the events close the fragment's dialog.
 */
@Composable
fun NpsSurveyDialogScreen() {
    val viewModel: NpsSurveyViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    val dismiss = { FragmentManager.findFragment<DialogFragment>(view).dismissAllowingStateLoss() }
    var score by rememberSaveable { mutableIntStateOf(-1) }
    var message by rememberSaveable { mutableStateOf("") }

    LaunchedEffect(viewModel) {
        viewModel.handleAction(VisitScreen)
        viewModel.eventFlow.collect { event ->
            when (event) {
                NpsSurveyEvent.OpenPlayStore -> {
                    val opened = try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                    viewModel.handleAction(PromoterRedirect(opened))
                    dismiss()
                }
                NpsSurveyEvent.SkipSurvey, NpsSurveyEvent.ToolsVisited -> dismiss()
            }
        }
    }

    Surface(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            when (state.step) {
                NpsStep.Score -> {
                    Text(stringResource(R.string.nps_survey_question))
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (value in 0..10) {
                            OutlinedButton(onClick = {
                                score = value
                                viewModel.handleAction(ScoreSelected(value))
                            }) { Text(value.toString()) }
                        }
                    }
                    TextButton(onClick = { viewModel.handleAction(RemindMeLater) }) {
                        Text(stringResource(R.string.nps_survey_remind_me_later))
                    }
                }
                NpsStep.PassiveFollowup -> {
                    Text(stringResource(R.string.nps_survey_passive_text))
                    Button(onClick = { viewModel.handleAction(PassiveToolsVisitedAction) }) {
                        Text(stringResource(R.string.nps_survey_visit_tools))
                    }
                    TextButton(onClick = { viewModel.handleAction(NextToMessage) }) {
                        Text(stringResource(R.string.nps_survey_tell_us))
                    }
                    TextButton(onClick = { viewModel.handleAction(PassiveDismissed) }) {
                        Text(stringResource(R.string.nps_survey_close))
                    }
                }
                NpsStep.Message -> {
                    Text(stringResource(R.string.nps_survey_message_title))
                    OutlinedTextField(
                        value = message,
                        onValueChange = { message = it },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Button(onClick = { viewModel.handleAction(SendScoreAndMessage(score, message)) }) {
                        Text(stringResource(R.string.nps_survey_send))
                    }
                }
                NpsStep.ThankYou -> {
                    Text(stringResource(R.string.nps_survey_thank_you))
                    Button(onClick = dismiss) { Text(stringResource(R.string.nps_survey_close)) }
                }
            }
        }
    }
}
