package app.settings2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.settings.ui.SettingsChildItem
import app.settings.ui.SettingsParentItem
import app.settings3.SettingsState
import app.settings3.SettingsViewModel
import app.support.ZendeskSupportRepository
import appsettings.NotificationFlowChecker
import com.applovin.sdk.AppLovinCmpService.OnCompletedListener
import com.applovin.sdk.AppLovinSdk
import com.jallania.applockpro.R
import events.ChildClickedEvent
import events.ChildToggledEvent
import events.SettingsUiEvent
import events.ValueSelectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.compose.components.buttons.RatingBar
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.extension.showBrowser
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.SetClassPackage

// The parts of ShowSettingsDialogs (SettingsScreenKt): its effects, the screen content and the
// contents and buttons of its dialogs.

/** Handles the view model's one-off effects for as long as the calling effect runs. */
internal suspend fun CoroutineScope.handleSettingsEvents(
    viewModel: SettingsViewModel,
    context: Context,
    view: View,
    supportState: MutableState<Boolean>,
    licenceState: MutableState<Boolean>,
    launcher: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    dataSource: ZendeskSupportRepository,
    backState: MutableState<Boolean>,
    rateState: MutableState<Boolean>,
    privacyState: MutableState<Boolean>,
    fragment: Fragment?,
    adsHolder: AdsHolder,
    premiumManager: PremiumManager,
    paywallState: MutableState<PremiumFeatureType?>,
) = SettingsEventCollectingJob(
    viewModel, context, view, supportState, licenceState, launcher, scope, dataSource,
    backState, rateState, privacyState, fragment, adsHolder, premiumManager, paywallState,
).invoke(this)

/** Each time the owner is resumed, checks whether the notification prompt should show. */
internal suspend fun CoroutineScope.observeNotificationDialog(
    lifecycleOwner: LifecycleOwner,
    viewModel: SettingsViewModel,
    context: Context,
    analyticsFacade: AnalyticsFacade,
    notificationDialogShowHandler: NotificationFlowChecker,
    promptState: MutableState<Boolean>,
) = AnalyticsLifecycleJob(
    lifecycleOwner, viewModel, context, analyticsFacade, notificationDialogShowHandler, promptState,
).invoke(this)

/**
 * Sets up the analytics logger, then keeps showProVersionButton in step with the premium state:
 * the Pro button shows only while the user is not premium.
 */
internal suspend fun observePremiumState(
    context: Context,
    viewModel: SettingsViewModel,
    premiumManager: PremiumManager,
) {
    settingsSetupCoroutine(context, viewModel, premiumManager)
    premiumManager.isPremiumState().collect { isPremium ->
        viewModel.state.update { it.copy(showProVersionButton = !isPremium) }
    }
}

/** Dismisses the main activity's bottom sheet when the screen leaves the composition. */
internal fun DisposableEffectScope.settingsScreenEffect(context: Context): DisposableEffectResult =
    DisposableEffectFactory(context, 0).invoke(this)

/** Hides the dialog after a second. */
internal suspend fun CoroutineScope.hideAfterDelay(state: MutableState<Boolean>) =
    HideAfterDelayJob(state).invoke(this)

/** The Pro build's button that opens the paywall while the user is not premium. */
@Composable
internal fun SettingsFloatingButton(viewModel: SettingsViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    if (SetClassPackage.isApplockPro() && uiState.showProVersionButton) {
        FloatingActionButton(onClick = { viewModel.premiumManager.launchDirectPaywall() }) {
            Icon(imageVector = Icons.Filled.Star, contentDescription = stringResource(2132017533))
        }
    }
}

/**
 * The settings list: each category row, and under an expanded category its settings. A tap on a
 * category expands it, a tap on a setting opens it and a switch stores its new value.
 */
@Composable
internal fun SettingsContent(
    viewModel: SettingsViewModel,
    uiState: SettingsState,
    adsHolder: AdsHolder,
    paddingValues: PaddingValues,
) {
    if (uiState.isLoadingFirstScreen) {
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        if (uiState.showNativeAds) {
            item {
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { FrameLayout(it).also { banner -> adsHolder.addMRECT(banner, tag = "Settings Screen") } },
                )
            }
        }
        uiState.parents.forEachIndexed { categoryIndex, parent ->
            item {
                SettingsParentItem(parent) { viewModel.onEvent(ValueSelectedEvent(categoryIndex)) }
            }
            if (parent.isExpanded) {
                itemsIndexed(parent.childList) { position, child ->
                    SettingsChildItem(
                        child = child,
                        onItemClick = { viewModel.onEvent(ChildClickedEvent(child)) },
                        onCheckedChange = { checked ->
                            viewModel.onEvent(ChildToggledEvent(categoryIndex, position, child, checked))
                        },
                        showDivider = position < parent.childList.lastIndex,
                    )
                }
            }
        }
    }
}

/** The rate-us dialog's stars; the chosen rating goes to the view model. */
@Composable
internal fun BackDialogContent(viewModel: SettingsViewModel) {
    val rating = remember { mutableIntStateOf(0) }
    RatingBar(
        rating = rating.intValue,
        onRatingChange = {
            rating.intValue = it
            viewModel.onEvent(SettingsUiEvent.RatingSelected(rating.intValue))
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Closes the support dialog without opening the link. */
internal fun onSupportDialogDismiss(context: Context, state: MutableState<Boolean>) {
    WebsiteLinkLambda(context, state, 0).invoke()
}

/** Opens the web site link and closes the support dialog. */
internal fun onSupportButtonClick(context: Context, state: MutableState<Boolean>) {
    WebsiteLinkLambda(context, state, 1).invoke()
}

/** The licences text, scrolling inside the dialog. */
@Composable
internal fun LicencesText(colors: CustomColors, text: String) {
    ThemedTextContent(text, colors).BodyText()
}

/** The privacy dialog's link to the privacy policy. */
@Composable
internal fun PrivacyDialogFooter(colors: CustomColors) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.clickable {
            context.showBrowser(
                android.net.Uri.parse(
                    HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value
                )
            )
        },
    ) {
        ThemedTextContent(stringResource(R.string.privacy_policy), colors).TitleRow()
    }
}

/** Opens the consent form, where the user changes the privacy choices; it needs an Activity. */
internal fun openPrivacySettings(context: Context) {
    val activity = context as? android.app.Activity ?: return
    AppLovinSdk.getInstance(context).cmpService.showCmpForExistingUser(activity, OnCompletedListener { })
}

/** Opens the premium offer from the main activity. */
internal fun openPremiumScreen(fragment: Fragment?) {
    PremiumOfferNavLambda(fragment, 0).invoke()
}
