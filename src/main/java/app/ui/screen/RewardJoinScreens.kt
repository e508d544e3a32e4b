/*
 * Shows the reward join flow. RewardJoinScreen reads the view model state and renders either the
 * success page, JoinInfoContent, or the form, ScreenContent, while a launched effect starts the
 * flow and handles its effects through JoinLaunchCollector. JoinInfoContent is a full-screen
 * gradient page with an image, a heading, a body that highlights the email, a validity note and
 * one primary button at the bottom.
 */
package app.ui.screen

import reward.RewardJoinViewModel
import app.dispatch6.SwitchTask
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.jallania.applockpro.features.reward.ui.join.model.RewardJoinData
import app.reward.source.EntrySource
import androidx.compose.ui.res.stringResource
import app.premium.shortcut.LambdaDispatcher
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import tr.com.sytavex.common.compose.theme.screenGradientBrush

@Composable
fun RewardJoinScreen(
    activity: Activity,
    source: EntrySource?,
    data: RewardJoinData?,
    onDismiss: () -> Unit,
    viewModel: RewardJoinViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on every new state, switching between the two branches
    // below.
    val state by viewModel.stateFlow.collectAsState()

    // Keyed on viewModel, source and data: a change to any of them cancels the running collector
    // and starts a new one, which sends OnStart again. onDismiss, context and activity are not
    // keys, so the running effect keeps the values it captured at launch.
    LaunchedEffect(viewModel, source, data) {
        JoinLaunchCollector(viewModel, source, data, onDismiss, context, activity)
    }

    if (state.isSuccess) {
        // On success the button calls a SwitchTask remembered per context, source and activity,
        // not the onDismiss parameter.
        JoinInfoContent(
            onDismiss = remember(context, source, activity) { SwitchTask(context, source, activity, 21) }::invoke,
            email = state.email ?: "",
        )
    } else {
        // The dispatcher is remembered per viewModel, so ScreenContent gets an onEvent bound to
        // the same instance across recompositions.
        ScreenContent(
            uiState = state,
            onEvent = remember(viewModel) { LambdaDispatcher(viewModel, 21) }::invoke,
        )
    }
}

@Composable
fun JoinInfoContent(
    onDismiss: () -> Unit,
    email: String,
) {
    val colors = MaterialTheme.customColors
    val typo = MaterialTheme.customTypography
    val gradientBg = screenGradientBrush(colors)
    val heading = stringResource(2132018678)
    // The email is formatted into the body text, and the same value is passed below as the part to
    // highlight.
    val bodyText = stringResource(2132018675, email)
    val validity = stringResource(2132018677)
    val cta = stringResource(2132018676)

    // The background is applied before the inset and padding modifiers, so the gradient fills the
    // whole screen behind the system bars, while the content stays inside them.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(gradientBg)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp)
                .padding(top = 32.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one below share the leftover height equally, centering the image and
        // text block vertically above the button.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(2131231817),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
            )
            Spacer(modifier = Modifier.height(30.dp))
            RichText(
                fullText = heading,
                color = colors.onSecondary,
                style = typo.title_XL,
            )
            Spacer(modifier = Modifier.height(30.dp))
            RichText(
                fullText = bodyText,
                color = colors.onSecondary,
                highlightText = email,
                highlightColor = colors.onSecondary,
                isStrikeThrough = true, // underlines the highlighted part
                style = typo.body_L,
            )
            Spacer(modifier = Modifier.height(30.dp))
            RichText(
                fullText = validity,
                color = colors.onSecondary,
                style = typo.body_L,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = cta,
            type = AppButtonType.PRIMARY,
            cornerRadius = 12.dp,
            onClick = onDismiss,
        )
    }
}
