package app.lock.coroutines

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.applock.apps.AppsViewModel
import app.applock.apps.ui.PromoAction
import app.applock.apps.ui.PromoActionClicked
import app.applock.apps.ui.PromotedRewardClicked
import app.applock.apps.ui.ResetRequested
import app.lock.state.AppUiState
import apps.AppsUiState
import apps.FeaturePromoModel
import apps.QueryChanged
import apps.ToggleLock
import apps.UiEvent
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import tr.com.sytavex.common.compose.components.dialog.WebsiteBlockerDialogContent

/**
 * The home app list: installed apps split into an unlocked and a locked tab, each with a lock
 * switch, a search field, the feature promo banner, the reward button and the dialogs the view
 * model asks for. Tab 0 lists the unlocked apps.
 */
object AppsScreen {

    /**
     * Entry point of AppsFragment: reads the view model's state and hands its events on.
     * mainFragment is the hosting MainFragment, null under any other host.
     */
    @JvmStatic
    @Composable
    fun Content(viewModel: AppsViewModel, mainFragment: MainFragment?) {
        val uiState = viewModel.uiState.collectAsState()
        // The package whose row is sliding out, and the slide direction.
        val pending: MutableState<Pair<String, Boolean?>?> = remember { mutableStateOf(null) }
        LaunchedEffect(pending.value) {
            dispatchPendingRequest(viewModel, pending)
        }
        // The view model's effects (promo taps, reward screens, snackbars) are handled while the
        // screen is shown.
        val context = LocalContext.current
        val view = LocalView.current
        LaunchedEffect(viewModel) {
            if (mainFragment != null) observeEffects(viewModel, context, view, mainFragment, pending)
        }
        val onEvent = remember(viewModel) { viewModel::onEvent }
        val onToggle = remember(viewModel) { PromoEventHandler(viewModel, 1) }
        val onPromo = remember(viewModel) { PromoEventHandler(viewModel, 0) }
        val onDismiss = remember(viewModel) { AppsEventAction(viewModel, 0) }
        val onAction = remember(viewModel) { AppsEventAction(viewModel, 1) }
        AppsScreen(
            Modifier.fillMaxSize(),
            uiState.value,
            pending.value,
            onEvent,
            { item, locked -> onToggle(item, locked) },
            { promo, accepted -> onPromo(promo, accepted) },
            { onDismiss() },
            { onAction() },
        )
    }
}

/**
 * The screen itself: the lock list (AppLockScreen, with the promo, search, tabs, hint and rows),
 * the reward button over it and the dialogs the view model asks for. onDismiss closes the unlock
 * warning; onAction reports the lock hint as seen.
 */
@Composable
fun AppsScreen(
    modifier: Modifier,
    uiState: AppsUiState,
    pendingPackage: Pair<String, Boolean?>?,
    onEvent: (UiEvent) -> Unit,
    onToggleChange: (AppLockItemViewState, Boolean) -> Unit,
    onFeaturePromoButton: (FeaturePromoModel, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    val colors = MaterialTheme.customColors
    Box(modifier = modifier) {
        AppLockScreen(
            Modifier.fillMaxSize(),
            AppUiState(
                isLoading = uiState.isLoading,
                query = uiState.query,
                unlockedList = uiState.unlockedList,
                lockedList = uiState.lockedList,
                hintShown = uiState.isBalloonTipShown,
                featurePromo = uiState.featurePromoViewState,
            ),
            pendingPackage?.let { Pair(it.first, it.second ?: false) },
            { onEvent(QueryChanged(it)) },
            onToggleChange,
            // The promo buttons answer for the promo shown, which is the state's.
            { _, accepted -> uiState.featurePromoViewState?.let { onFeaturePromoButton(it, accepted) } },
            onDismiss,
            onAction,
        )
        if (uiState.showRewardFab) {
            ExtendedFloatingActionButton(
                onClick = { onEvent(PromotedRewardClicked) },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                containerColor = colors.primary,
                contentColor = colors.onPrimary,
                icon = { Icon(painterResource(uiState.keyIconId), contentDescription = null, modifier = Modifier.size(24.dp)) },
                text = { Text(uiState.keyCount.toString()) },
            )
        }
    }
    uiState.unlockWarningDialog?.let { appData ->
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.apps_unlock_warning_title, appData.appName)) },
            text = { Text(stringResource(R.string.apps_unlock_warning_text)) },
            confirmButton = {
                TextButton(onClick = {
                    // Confirmed, so the view model unlocks the app without asking again.
                    onEvent(ToggleLock(AppLockItemViewState(appData, isLocked = true), true))
                    onEvent(ResetRequested)
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) }
            },
        )
    }
    if (uiState.showWebsiteBlockerDialog) {
        AlertDialog(
            onDismissRequest = { onEvent(PromoActionClicked(PromoAction.CLOSED)) },
            title = { Text(stringResource(R.string.banner_web_block_title)) },
            text = { WebsiteBlockerDialogContent() },
            confirmButton = {
                TextButton(onClick = { onEvent(PromoActionClicked(PromoAction.KEEP_UPDATED)) }) {
                    Text(stringResource(R.string.apps_keep_updated))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(PromoActionClicked(PromoAction.NOT_INTERESTED)) }) {
                    Text(stringResource(R.string.apps_not_interested))
                }
            },
        )
    }
}

/**
 * One app: icon, name and the lock switch. The switch reports the requested state.
 */
@Composable
internal fun AppListBox(item: AppLockItemViewState, onToggleChange: (AppLockItemViewState, Boolean) -> Unit) {
    val colors = MaterialTheme.customColors
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = item.icon ?: rememberDrawablePainter(item.appIcon)
        if (icon != null) {
            Image(icon, contentDescription = null, modifier = Modifier.size(40.dp))
        } else {
            Box(modifier = Modifier.size(40.dp).background(colors.surfaceVariant))
        }
        Text(
            text = item.appName(),
            color = colors.onSurface,
            style = MaterialTheme.customTypography.body_L,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
        )
        Switch(checked = item.isLocked, onCheckedChange = { onToggleChange(item, it) })
    }
}

@Composable
private fun rememberDrawablePainter(drawable: Drawable?): Painter? = remember(drawable) {
    drawable?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }
}

/**
 * The promo banner: badge, title, description, picture and its two buttons (ok = true), which
 * report the promo's type name. Nothing shows without a promo.
 */
@Composable
internal fun FeaturePromoButtons(promo: FeaturePromoModel?, onFeaturePromoButton: (String, Boolean) -> Unit) {
    if (promo == null) return
    val colors = MaterialTheme.customColors
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = colors.primaryContainer),
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // Small styles: the banner stays a card above the list on a phone screen.
                Text(promo.badgeText, color = colors.onPrimaryContainer, style = MaterialTheme.customTypography.body_S)
                Text(
                    promo.title,
                    color = promo.titleColor?.let { Color(it) } ?: colors.onPrimaryContainer,
                    style = MaterialTheme.customTypography.title_S2,
                )
                Text(
                    promo.description,
                    color = promo.descriptionColor?.let { Color(it) } ?: colors.onPrimaryContainer,
                    style = MaterialTheme.customTypography.body_M,
                )
                promo.buttons?.let { buttons ->
                    Row {
                        TextButton(onClick = { onFeaturePromoButton(promo.type.name, true) }) { Text(buttons.okButtonText) }
                        TextButton(onClick = { onFeaturePromoButton(promo.type.name, false) }) { Text(buttons.dismissButtonText) }
                    }
                }
            }
            Image(painterResource(promo.backgroundImage), contentDescription = null, modifier = Modifier.size(56.dp))
        }
    }
}
