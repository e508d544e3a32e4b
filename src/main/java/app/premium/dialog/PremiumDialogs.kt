/*
 * Composes the tools screen inside a Scaffold and overlays two dialogs, each shown only while its
 * remembered state asks for it: a yes/cancel web blocker interest prompt and a premium feature
 * prompt. The first LaunchedEffect starts a collector of view model tool events that sets
 * showWebBlockerInterest, premiumFeature and rewardedAd. The second starts a collector bound to
 * lifecycleOwner. Dialog buttons store the interest status, refresh analytics user properties,
 * open the paywall or run the stored rewarded-ad action. Each closing path resets its state so the
 * dialog leaves the composition. applyWebBlockerInterest is the shared Yes path.
 */
package app.premium.dialog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import applock.tools.BlockerInterest
import applock.tools.BlockerInterestStatus
import applock.tools.setWebBlockerInterestStatus
import applock.tools.ToolsViewModel
import app.settings2.openPremiumScreen
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.dialog.AppDialog
import tr.com.sytavex.common.compose.components.dialog.DialogButton
import tr.com.sytavex.common.compose.components.dialog.DialogButtonOrientation
import tr.com.sytavex.common.compose.components.dialog.PremiumDialogContent
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.compose.components.dialog.iconRes
import tr.com.sytavex.common.compose.components.dialog.titleRes
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.premium.PremiumManager
import com.jallania.applockpro.R

/**
 * Hosts the tools screen together with the web blocker interest dialog and the premium feature dialog.
 */
@Composable
fun ShowPremiumDialogs(
    viewModel: ToolsViewModel,
    fragment: Fragment?,
    analyticsFacade: AnalyticsFacade,
    premiumManager: PremiumManager,
    settingsDataManager: SettingsDataManager,
) {
    // collectAsState turns the view model's stream into Compose state, so reading uiState.value
    // inside the Scaffold recomposes ToolsScreen on each new emission.
    val uiState = viewModel.stateView.collectAsState()
    val context = LocalContext.current
    val tokens = MaterialTheme.customColors
    // The fragment's view lifecycle is preferred over the fragment's own lifecycle. The
    // composition's owner is used only when no fragment is given.
    val lifecycleOwner = fragment?.viewLifecycleOwner ?: LocalLifecycleOwner.current
    // Resolved here because stringResource is composable and cannot be called inside the onClick
    // lambda that passes it to applyWebBlockerInterest.
    val other = stringResource(R.string.other)

    // While true, the interest dialog is composed. Every closing path sets it back to false.
    val showWebBlockerInterest = remember { mutableStateOf(false) }
    // Null means no premium dialog. A non-null feature supplies the dialog's icon, title and
    // content.
    val premiumFeature = remember { mutableStateOf<PremiumFeatureType?>(null) }
    // What the premium dialog's Rewarded ad button does; the tool handler sets it with the dialog.
    val rewardedAd = remember { mutableStateOf<(() -> Unit)?>(null) }

    // Keyed on viewModel, so the collector restarts if it changes and is cancelled when this
    // leaves the composition.
    LaunchedEffect(viewModel) {
        // A tapped tool sets one of the two dialogs' states (or opens its screen); a new paywall
        // replaces the one shown, the dialog is not queued.
        ToolItemCollector(viewModel, context, premiumManager, premiumFeature, fragment, analyticsFacade, settingsDataManager, showWebBlockerInterest, rewardedAd).collectEvents()
    }

    // Keyed on lifecycleOwner, so the collector is cancelled and restarted when the owner changes,
    // for example when the fragment gets a new view lifecycle.
    LaunchedEffect(lifecycleOwner) {
        LifecycleToolsCollector(lifecycleOwner, viewModel, context).collectWhileResumed()
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    // The Scaffold's padding is passed on to ToolsScreen so the content respects its insets.
    Scaffold(containerColor = MaterialTheme.customColors.surface) { padding ->
        ToolsScreen(uiState.value, toolsEventHandler(viewModel), padding)
    }

    // Both closing paths other than Yes, an outside dismissal and Cancel, store NO. So any exit
    // without Yes records no interest.
    if (showWebBlockerInterest.value) {
        AppDialog(
            onDismiss = {
                settingsDataManager.setWebBlockerInterestStatus(BlockerInterestStatus.NO)
                analyticsFacade.updateUserProperties(null)
                showWebBlockerInterest.value = false
            },
            iconRes = R.drawable.ic_info,
            iconSize = 110.dp,
            title = stringResource(R.string.text_website_blocker_interest_title),
            titleColor = tokens.primary,
            text = stringResource(R.string.text_interest_dialog),
            textAlign = TextAlign.Center,
            showCloseButton = false,
            footerText = stringResource(R.string.text_interest_dialog_note),
            orientation = DialogButtonOrientation.VERTICAL,
            confirmButton = DialogButton(
                text = stringResource(R.string.yes),
                // applyWebBlockerInterest closes the dialog itself; its dismissal would store NO.
                dismissOnClick = false,
                onClick = {
                    applyWebBlockerInterest(
                        analyticsFacade = analyticsFacade,
                        settingsDataManager = settingsDataManager,
                        showWebBlockerInterest = showWebBlockerInterest,
                        other = other,
                        interest = BlockerInterest(BlockerInterestStatus.YES)
                    )
                }
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.cancel),
                onClick = {
                    settingsDataManager.setWebBlockerInterestStatus(BlockerInterestStatus.NO)
                    analyticsFacade.updateUserProperties(null)
                    showWebBlockerInterest.value = false
                }
            )
        )
    }

    // The dialog exists only while a feature is set, and onDismiss clears it. When rewardedAd
    // holds null, the rewarded button's onClick runs nothing.
    premiumFeature.value?.let { feature ->
        AppDialog(
            onDismiss = { premiumFeature.value = null },
            iconRes = feature.iconRes,
            iconSize = 94.dp,
            title = stringResource(feature.titleRes),
            content = { PremiumDialogContent(feature) },
            orientation = DialogButtonOrientation.VERTICAL,
            confirmButton = DialogButton(
                text = stringResource(R.string.premium),
                // As the settings tab's premium dialog: the paywall.
                onClick = { openPremiumScreen(fragment) }
            ),
            dismissButton = DialogButton(
                text = stringResource(R.string.rewarded_ad),
                onClick = { rewardedAd.value?.invoke() }
            ),
        )
    }
}

/**
 * Records the chosen web blocker interest, refreshes user properties and closes the dialog.
 */
fun applyWebBlockerInterest(
    analyticsFacade: AnalyticsFacade,
    settingsDataManager: SettingsDataManager,
    showWebBlockerInterest: MutableState<Boolean>,
    other: String,
    interest: BlockerInterest,

    ) {
    // The event is tracked first, then the status is stored before user properties are refreshed,
    // the same store-then-refresh order as the NO paths. Clearing the flag last removes the dialog
    // on the next recomposition.
    analyticsFacade.trackEvent(AnalyticsEvent.WebsiteBlockerEvents(other))
    settingsDataManager.setWebBlockerInterestStatus(interest.status)
    analyticsFacade.updateUserProperties(null)
    showWebBlockerInterest.value = false
}
