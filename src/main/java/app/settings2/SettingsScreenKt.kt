/*
 * Builds the settings screen's Compose UI and the dialogs drawn over it. Each dialog is driven by
 * a remembered boolean flag, and the premium dialog by one nullable feature value.
 * ShowSettingsDialogs starts three effects that pass these flags, the view model, the fragment and
 * helper objects to the event, notification-dialog and premium-state observers. Each dialog is
 * composed only while its flag is true, or while the premium value is non-null. The helpers below
 * show the interstitial ad, request notification permission with a settings-page fallback on older
 * platforms, and guard a navigation step.
 */
package app.settings2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.support.ZendeskSupportRepository
import appsettings.NotificationFlowChecker
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import logging.LoggerHolder
import app.settings3.SettingsViewModel
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.compose.components.dialog.AppDialog
import tr.com.sytavex.common.compose.components.dialog.DialogButton
import tr.com.sytavex.common.compose.components.dialog.DialogButtonOrientation
import tr.com.sytavex.common.compose.components.dialog.PremiumDialogContent
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType
import tr.com.sytavex.common.compose.components.dialog.iconRes
import tr.com.sytavex.common.compose.components.dialog.titleRes
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.extension.getAllLicencesTexts
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Every flag below is created with remember, so it survives recomposition but resets when this
 * composable leaves the composition. The flags are handed to other functions as MutableState
 * objects, so writes made there trigger recomposition here.
 */
@Composable
fun ShowSettingsDialogs(
    viewModel: SettingsViewModel,
    fragment: Fragment?,
    analyticsFacade: AnalyticsFacade,
    adsHolder: AdsHolder,
    notificationDialogShowHandler: NotificationFlowChecker,
    premiumManager: PremiumManager,
    zendeskSupportContextManager: ZendeskSupportRepository,
) {
    // Recomposes the screen whenever the view model's uiState emits; only SettingsContent reads
    // the collected value.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    val colors = MaterialTheme.customColors
    val showBackDialog = remember { mutableStateOf(false) }
    val showRateDialog = remember { mutableStateOf(false) }
    val showLicenseDialog = remember { mutableStateOf(false) }
    val showPrivacyDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showSupportContent = remember { mutableStateOf(false) }
    // Null means no premium dialog is shown; a non-null value supplies the icon, title and body of
    // the single premium dialog built further down.
    val activePremiumDialog = remember { mutableStateOf<PremiumFeatureType?>(null) }

    val coroutineScope = rememberCoroutineScope()
    // The result callback is empty, so the permission outcome is not handled here. The launcher
    // has to be registered during composition, which is why it is created here and passed into the
    // helpers.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Keyed on viewModel, so the event handler restarts only when a different view model instance
    // is passed in.
    LaunchedEffect(viewModel) {
        handleSettingsEvents(
            viewModel,
            context,
            view,
            showSupportContent,
            showLicenseDialog,
            notificationPermissionLauncher,
            coroutineScope,
            zendeskSupportContextManager,
            showBackDialog,
            showRateDialog,
            showPrivacyDialog,
            fragment,
            adsHolder,
            premiumManager,
            activePremiumDialog,
        )
    }

    // Uses the fragment's view lifecycle when a fragment exists and falls back to the
    // composition's owner when fragment is null.
    val lifecycleOwner = (fragment?.viewLifecycleOwner) ?: LocalLifecycleOwner.current

    // Keyed on the owner, so observation restarts if the owner changes; the delete-dialog flag is
    // the only flag handed to this observer.
    LaunchedEffect(lifecycleOwner) {
        observeNotificationDialog(
            lifecycleOwner,
            viewModel,
            context,
            analyticsFacade,
            notificationDialogShowHandler,
            showDeleteDialog,
        )
    }

    // The Unit key makes this run once per entry into composition; it is cancelled when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        observePremiumState(context, viewModel, premiumManager)
    }

    // settingsScreenEffect supplies the DisposableEffect result, so its cleanup runs when the
    // screen leaves composition.
    DisposableEffect(Unit) {
        settingsScreenEffect(context)
    }

    Scaffold(
        floatingActionButton = { SettingsFloatingButton(viewModel) },
        containerColor = MaterialTheme.customColors.surface,
    ) { paddingValues ->
        SettingsContent(viewModel, uiState, adsHolder, paddingValues)
    }

    // Dismissing notifies the view model and then clears the flag; dismissOnClickOutside is false,
    // so a tap outside the dialog does not close it.
    if (showBackDialog.value) {
        AppDialog(
            onDismiss = {
                viewModel.onBackDismiss()
                showBackDialog.value = false
            },
            iconRes = 2131232062,
            iconSize = 64.dp,
            title = stringResource(2132017738, stringResource(2132017310)),
            text = stringResource(2132018718),
            textAlign = TextAlign.Center,
            content = { BackDialogContent(viewModel) },
            dismissButton = DialogButton(text = stringResource(2132018720), onClick = {}),
            dismissOnClickOutside = false,
        )
    }

    if (showRateDialog.value) {
        // Runs only while the flag is true; if the flag is cleared first, this effect is cancelled
        // together with the dialog.
        LaunchedEffect(Unit) {
            hideAfterDelay(showRateDialog)
        }
        AppDialog(
            onDismiss = { showRateDialog.value = false },
            iconRes = 2131232155,
            iconSize = 64.dp,
            title = stringResource(2132018719),
            dismissOnClickOutside = false,
        )
    }

    // The flag itself is passed to the dismiss and button helpers, so those functions decide when
    // it changes.
    if (showSupportContent.value) {
        AppDialog(
            onDismiss = { onSupportDialogDismiss(context, showSupportContent) },
            iconRes = 2131231914,
            iconSize = 64.dp,
            title = stringResource(2132017928),
            text = stringResource(2132017929),
            textAlign = TextAlign.Center,
            confirmButton = DialogButton(
                iconRes = 2131232209,
                iconSize = 48.dp,
                onClick = { onSupportButtonClick(context, showSupportContent) },
            ),
            dismissButton = DialogButton(text = stringResource(2132018720), onClick = {}),
        )
    }

    if (showLicenseDialog.value) {
        val appName = stringResource(2132017310)
        // Keyed on appName, so the licence text is built once and rebuilt only when the localized
        // app name changes, not on every recomposition.
        val licencesText = remember(appName) {
            getAllLicencesTexts(context, appName, "3.2.0").toString()
        }
        AppDialog(
            onDismiss = { showLicenseDialog.value = false },
            title = stringResource(2132018736),
            content = { LicencesText(colors, licencesText) },
            confirmButton = DialogButton(text = stringResource(android.R.string.ok), onClick = {}),
        )
    }

    if (showPrivacyDialog.value) {
        AppDialog(
            onDismiss = { showPrivacyDialog.value = false },
            iconRes = 2131231868,
            iconSize = 64.dp,
            title = stringResource(2132018927),
            text = stringResource(2132018928),
            textAlign = TextAlign.Center,
            footerContent = { PrivacyDialogFooter(colors) },
            confirmButton = DialogButton(
                text = stringResource(2132018031),
                onClick = { openPrivacySettings(context) },
            ),
            dismissButton = DialogButton(text = stringResource(2132018403), onClick = {}),
            dismissOnClickOutside = false,
        )
    }

    if (showDeleteDialog.value) {
        AppDialog(
            onDismiss = { showDeleteDialog.value = false },
            iconRes = 2131231770,
            iconSize = 64.dp,
            title = stringResource(2132017280),
            text = stringResource(2132017279),
            textAlign = TextAlign.Center,
            confirmButton = DialogButton(
                text = stringResource(2132017485),
                onClick = {
                    notificationDialogShowHandler.onAllowClicked()
                    requestNotificationPermission(context, notificationPermissionLauncher)
                },
            ),
            dismissButton = DialogButton(
                text = stringResource(2132017484),
                onClick = { notificationDialogShowHandler.onDenyClicked() },
            ),
            dismissOnClickOutside = false,
        )
    }

    // Copying the value into a local lets the smart cast to non-null hold for the whole dialog
    // block.
    val premiumFeatureType = activePremiumDialog.value
    if (premiumFeatureType != null) {
        AppDialog(
            orientation = DialogButtonOrientation.VERTICAL,
            onDismiss = { activePremiumDialog.value = null },
            showCloseButton = true,
            iconRes = premiumFeatureType.iconRes,
            iconSize = 64.dp,
            title = stringResource(premiumFeatureType.titleRes),
            content = { PremiumDialogContent(premiumFeatureType) },
            confirmButton = DialogButton(
                text = stringResource(2132017533),
                onClick = { openPremiumScreen(fragment) },
            ),
            dismissButton = DialogButton(text = stringResource(2132018403), onClick = {}),
        )
    }
}

/**
 * Returns without showing anything when fragment is null or its activity is not a MainActivity.
 */
internal fun showSettingsInterstitial(fragment: Fragment?, adsHolder: AdsHolder) {
    val activity = fragment?.activity as? MainActivity ?: return
    LoggerHolder.tag("ADS_TAG_INTERSTITIAL")
    LoggerHolder.debug("SettingsRoute : activity not null")
    adsHolder.showInAppInterstitial(
        activity,
        tag = "Sub Settings Screen"
    )
}

// Requests the notification permission on Android 13+, otherwise opens the notification settings.
internal fun requestNotificationPermission(
    context: Context,
    launcher: ActivityResultLauncher<String>
) {
    // Set before the granted check, so it stays set even when the function returns early.
    PreventDismissHelper.mainPreventDismissSetTrue()
    // On API 33 and above the POST_NOTIFICATIONS runtime permission decides. Older versions have
    // no such permission, so the app-level notifications switch is used instead.
    val isGranted =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    if (isGranted) return

    // For example, API 33 with the permission denied shows the system permission prompt, API 30
    // opens the app's notification settings, and API 25 opens the app details page.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
    } else {
        val intent = Intent().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
        }
        // If no activity handles the specific settings intent, this falls back to the general
        // settings screen. A missing handler for that intent as well would still throw.
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}

// Navigates with the given action unless the current destination already has the given id.
internal fun popBackStackIfPresent(fragment: Fragment?, destinationId: Int, currentId: Int) {
    // Returns when fragment is null; findNavController throws if the fragment is not hosted in a
    // navigation graph.
    val navController = fragment?.findNavController() ?: return
    val currentDest = navController.currentDestination
    // For example, if the current destination's id equals currentId, nothing happens, even when
    // the action exists.
    if (currentDest?.id == currentId) return
    // getAction also searches the parent graphs. Checking it first avoids the
    // IllegalArgumentException that navigate throws for an id the current destination cannot
    // resolve.
    if (navController.currentDestination?.getAction(destinationId) != null) {
        navController.navigate(destinationId, null, null)
    }
}
