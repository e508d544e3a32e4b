/*
 * Renders the body of one tab in the lock list: a search field, then either placeholder shimmer
 * rows while loading or the app rows for the chosen tab. The tab index picks which of the state's
 * two lists is shown, and the caller's pending package pair hides one row with a horizontal slide.
 * On tab 0 a tooltip is layered over the rows, and tapping it waits DelayDismiss before calling
 * onAction through the passed coroutine scope.
 */
package app.lock.coroutines

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.lock.state.AppUiState
import app.lock.tabs.TooltipState
import app.lock.tooltip.LockTooltip
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.common.compose.components.search.AppSearch
import tr.com.sytavex.common.compose.components.shimmer.AppShimmer
import tr.com.sytavex.common.compose.components.shimmer.data.ShimmerType

/**
 * Lock list content.
 */
@Composable
fun AnimatedContentScope.AppListContent(
    targetTab: Int,
    uiState: AppUiState,
    onChangeSearch: (String) -> Unit,
    tooltipState: TooltipState,
    scope: CoroutineScope,
    onAction: () -> Unit,
    pendingPackage: Pair<String, Boolean>?,
    onToggleChange: (AppLockItemViewState, Boolean) -> Unit,
) {
    // Tab InitialTabIndex (0) shows uiState.unlockedList and every other index shows
    // uiState.lockedList; the same flag also gates the tooltip below.
    val isCurrentTabLocked = targetTab == InitialTabIndex
    val currentList = if (isCurrentTabLocked) uiState.unlockedList
    else uiState.lockedList
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The search field is drawn in every state, so the query stays editable while loading or
        // when the list is empty.
        AppSearch(
            query = uiState.query,
            onQueryChange = onChangeSearch,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            placeholder = stringResource(R.string.app_lock_search_hint),
        )
        // When loading has finished with an empty list, nothing is drawn below the search field.
        if (!uiState.isLoading) {
            if (currentList.isNotEmpty()) {
                // The Box lets the tooltip sit over the rows at the top-end corner instead of
                // taking its own space in the column.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        currentList.forEach { item ->
                            val isPending = pendingPackage?.first == item.appData.packageName
                            // With no pending pair this falls back to false, which has no effect
                            // because no row is hidden then; for a pair like (pkg, true) the exit
                            // offset is +fullWidth, and for (pkg, false) it is -fullWidth.
                            val slideToEnd = pendingPackage?.second ?: false
                            // The pending item slides out; its direction follows the pending flag.
                            AnimatedVisibility(
                                visible = !isPending,
                                enter = EnterTransition.None,
                                exit = slideOutHorizontally(animationSpec = tween(300)) { fullWidth ->
                                    if (slideToEnd) fullWidth else -fullWidth
                                },
                            ) {
                                AppListBox(item = item, onToggleChange = onToggleChange)
                            }
                        }
                    }
                    // The tooltip appears only on tab 0, after loading, with a non-empty list, and
                    // while the hint is not yet marked shown.
                    if (isCurrentTabLocked && !uiState.hintShown) {
                        LockTooltip(
                            tooltipState,
                            Modifier.align(Alignment.TopEnd).zIndex(1f).padding(top = 42.dp, end = 0.dp),
                            width = 260.dp,
                            height = 36.dp,
                            durationMillis = 3000L,
                            onClick = {
                                scope.launch {
                                    // Waits DelayDismiss (3000 ms) in the passed scope rather than
                                    // one owned by this composable, then reports the action.
                                    delay(DelayDismiss)
                                    onAction()
                                }
                            },
                        )
                    }
                }
            }
        } else {
            // While loading, ShimmerCount (8) placeholder rows of type APPS_ROW are drawn instead
            // of the list.
            repeat(ShimmerCount) {
                AppShimmer(
                    ShimmerType.APPS_ROW,
                    1,
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                )
            }
        }
    }
}
