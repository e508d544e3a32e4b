package app.onboarding2

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.mapping.OnboardingViewModel2
import app.onboarding.AppScreen
import app.onboarding.OnBack
import app.onboarding.OnContinue
import app.onboarding.OnSkip
import app.paywall2.PaywallLauncher2
import app.paywall2.PaywallPlacement
import com.jallania.applockpro.features.main.presentation.activity.MainActivity

/**
 * Root of the revamped onboarding (OnboardingRevampActivity): shows the view model's current step
 * with its continue/skip actions; the step pages the tree holds show for their steps (choose apps;
 * the ready step moves on after a pause). Past the last step the after-onboarding paywall may
 * show, then the main screen opens; back from the first step leaves.
 */
@Composable
fun OnboardingScreen(
    paywallLauncher: PaywallLauncher2,
    viewModel: OnboardingViewModel2 = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val activity = LocalContext.current as AppCompatActivity
    val onComplete = {
        paywallLauncher.showPaywallIfEligible(activity.supportFragmentManager, PaywallPlacement.AFTER_ONBOARDING) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
    LaunchedEffect(viewModel, block = CollectFlowEffect(viewModel, onComplete, activity::finish))
    BackHandler { viewModel.onAction(OnBack) }
    when (state.step) {
        AppScreen.CHOOSE_APPS -> PanelComponents.ContinueScreen(onContinue = { viewModel.onAction(OnContinue) })
        // The last step moves on by itself after its pause.
        AppScreen.READY -> {
            LaunchedEffect(viewModel, block = DelayThenNavigate(viewModel))
            StepPage(state.step, null)
        }
        else -> StepPage(state.step, viewModel)
    }
}

/** A step shown by its name, with Continue/Skip when [viewModel] is given. */
@Composable
private fun StepPage(step: AppScreen, viewModel: OnboardingViewModel2?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = step.name)
        if (viewModel != null) {
            Button(onClick = { viewModel.onAction(OnContinue) }) { Text(text = "Continue") }
            TextButton(onClick = { viewModel.onAction(OnSkip) }) { Text(text = "Skip") }
        }
    }
}
