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
import app.mapping.OnboardingRevampViewModel
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import app.onboarding.AppScreen
import app.viewmodel.PasswordViewModel as SetLockViewModel
import appsettings.PasswordTypeList
import com.jallania.applockpro.features.onboarding_revamp.OnboardingRevampActivity
import scaffold.OnboardingScaffold
import tr.com.sytavex.common.compose.theme.customColors
import app.onboarding.OnBack
import app.onboarding.OnContinue
import app.onboarding.OnSkip
import app.paywall2.OnboardingPaywallManager
import app.paywall2.PaywallPlacement
import com.jallania.applockpro.features.main.presentation.activity.MainActivity

/**
 * Root of the revamped onboarding (OnboardingRevampActivity): shows the view model's current step
 * with its continue/skip actions; the step pages the tree holds show for their steps (choose apps,
 * the passcode; the ready step moves on after a pause). Past the last step the after-onboarding paywall may
 * show, then the main screen opens; back from the first step leaves.
 */
@Composable
fun OnboardingScreen(
    paywallLauncher: OnboardingPaywallManager,
    viewModel: OnboardingRevampViewModel = hiltViewModel(),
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
        AppScreen.PASSCODE -> PasscodeStepPage(onSaved = { viewModel.onAction(OnContinue) })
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
private fun StepPage(step: AppScreen, viewModel: OnboardingRevampViewModel?) {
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

/**
 * The PASSCODE step: the lock type (tap to pick another), the passcode typed, then typed again to
 * confirm; once the confirmed passcode is stored the step moves on.
 */
@Composable
private fun PasscodeStepPage(onSaved: () -> Unit, viewModel: SetLockViewModel = hiltViewModel()) {
    val activity = LocalContext.current as OnboardingRevampActivity
    val types = remember { PasswordTypeList() }
    val hasPasswordSet = remember { activity.settingsDataManager.passwordValueAfterRemoveEncrypt.isNotEmpty() }
    val typeState = remember { mutableStateOf(types.findModel(viewModel.getPasswordTypeEnum())) }
    val isLoading = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val passcode = remember { mutableStateOf("") }
    val confirmed = remember { mutableStateOf("") }
    val step = remember { mutableStateOf(PasscodeStep.SET) }
    val saved = remember { mutableStateOf(false) }
    // Only a save made on this visit moves on (the view model keeps an earlier one).
    DisposableEffect(viewModel) {
        val observer = Observer<Boolean?> { if (it == true && saved.value) onSaved() }
        viewModel.passwordSaved.observe(activity, observer)
        onDispose { viewModel.passwordSaved.removeObserver(observer) }
    }
    OnboardingScaffold(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        topBar = { OnboardingTopBar() },
        bottomBar = {
            Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                OnboardingPasscodeContent(hasPasswordSet, 4, viewModel, passcode, step, confirmed, showError, saved, typeState)(this)
            }
        },
        content = {
            OnboardingPasswordContent(
                MaterialTheme.customColors, activity, hasPasswordSet, types.models, typeState, isLoading, showError, passcode, step,
            )(this)
        },
    )
}
