package app.lock.coroutines

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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
import apps.AppsUiState
import apps.FeaturePromoModel
import apps.QueryChanged
import apps.ToggleLock
import apps.UiEvent
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import kotlinx.coroutines.delay
import tr.com.sytavex.common.compose.components.search.AppSearch
import tr.com.sytavex.common.compose.components.shimmer.AppShimmer
import tr.com.sytavex.common.compose.components.shimmer.data.ShimmerType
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

private const val LIST_TAB_UNLOCKED = 0
private const val SHIMMER_ROWS = 8
private const val HINT_DELAY_MS = 3000L

/**
 * The screen itself. onDismiss closes the unlock warning; onAction reports the lock hint as seen.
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
    var selectedTab by rememberSaveable { mutableIntStateOf(LIST_TAB_UNLOCKED) }
    val colors = MaterialTheme.customColors
    val showHint = !uiState.isLoading && selectedTab == LIST_TAB_UNLOCKED && !uiState.isBalloonTipShown &&
        uiState.unlockedList.isNotEmpty()
    // The hint stays for a while and is then reported as seen, so it shows once.
    LaunchedEffect(showHint) {
        if (showHint) {
            delay(HINT_DELAY_MS)
            onAction()
        }
    }
    Box(modifier = modifier.background(colors.surface)) {
        Column(modifier = Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTab, containerColor = colors.surface, contentColor = colors.onSurface) {
                Tab(
                    selected = selectedTab == LIST_TAB_UNLOCKED,
                    onClick = { selectedTab = LIST_TAB_UNLOCKED },
                    text = { Text("${stringResource(R.string.apps_tab_unlocked)} (${uiState.unlockedList.size})") },
                )
                Tab(
                    selected = selectedTab != LIST_TAB_UNLOCKED,
                    onClick = { selectedTab = 1 },
                    text = { Text("${stringResource(R.string.locked)} (${uiState.lockedList.size})") },
                )
            }
            val currentList = if (selectedTab == LIST_TAB_UNLOCKED) uiState.unlockedList else uiState.lockedList
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                uiState.featurePromoViewState?.let { promo ->
                    item(key = "promo") {
                        FeaturePromoBanner(promo, onFeaturePromoButton)
                    }
                }
                item(key = "search") {
                    AppSearch(
                        query = uiState.query,
                        onQueryChange = { onEvent(QueryChanged(it)) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                        placeholder = stringResource(R.string.app_lock_search_hint),
                    )
                }
                if (showHint) {
                    item(key = "hint") {
                        Text(
                            text = stringResource(R.string.apps_lock_hint),
                            color = colors.onPrimaryContainer,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
                                .background(colors.primaryContainer).padding(12.dp),
                        )
                    }
                }
                if (uiState.isLoading) {
                    items(SHIMMER_ROWS) {
                        AppShimmer(ShimmerType.APPS_ROW, 1, Modifier.fillMaxWidth().padding(horizontal = 24.dp))
                    }
                } else {
                    items(currentList, key = { it.appData.packageName }) { item ->
                        val isPending = pendingPackage?.first == item.appData.packageName
                        val slideToEnd = pendingPackage?.second ?: false
                        // Only the removal is animated; a row that comes back appears at once.
                        AnimatedVisibility(
                            visible = !isPending,
                            enter = EnterTransition.None,
                            exit = slideOutHorizontally(animationSpec = tween(300)) { fullWidth ->
                                if (slideToEnd) fullWidth else -fullWidth
                            },
                        ) {
                            AppLockRow(item, onToggleChange)
                        }
                    }
                }
            }
        }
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
private fun AppLockRow(item: AppLockItemViewState, onToggleChange: (AppLockItemViewState, Boolean) -> Unit) {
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
 * The promo banner: badge, title, description, picture and its two buttons (ok = true).
 */
@Composable
private fun FeaturePromoBanner(promo: FeaturePromoModel, onFeaturePromoButton: (FeaturePromoModel, Boolean) -> Unit) {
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
                        TextButton(onClick = { onFeaturePromoButton(promo, true) }) { Text(buttons.okButtonText) }
                        TextButton(onClick = { onFeaturePromoButton(promo, false) }) { Text(buttons.dismissButtonText) }
                    }
                }
            }
            Image(painterResource(promo.backgroundImage), contentDescription = null, modifier = Modifier.size(56.dp))
        }
    }
}
