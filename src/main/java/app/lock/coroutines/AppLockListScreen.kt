/*
 * Hosts the lock list screen: a tab selector above a lazy list that holds the feature promo
 * buttons and the animated tab content, with an optional bottom message drawn on top. It owns the
 * selected tab, scroll state, tooltip state and a coroutine scope, and passes them down to
 * AppListContent. One effect shows the tooltip and schedules onAction once loading ends on tab 0
 * with the hint unshown; another scrolls to the top when a trigger value arrives.
 */
package app.lock.coroutines

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.lock.state.AppUiState
import app.lock.tabs.TabSelector
import app.lock.tabs.TooltipState
import app.lock.widgets.BottomMessage
import app.lock.widgets.ListStateObserver
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.common.compose.theme.customColors

/**
 * Default selected tab, and the only tab on which the tooltip is shown.
 */
const val InitialTabIndex: Int = 0

const val ShimmerCount: Int = 8

/**
 * Delay in milliseconds before onAction runs after the tooltip appears or is tapped.
 */
const val DelayDismiss: Long = 3000L

/**
 * Lock list screen.
 */
@Composable
fun AppLockScreen(
    modifier: Modifier,
    uiState: AppUiState,
    pendingPackage: Pair<String, Boolean>?,
    onChangeSearch: (String) -> Unit,
    onToggleChange: (AppLockItemViewState, Boolean) -> Unit,
    onFeaturePromoButton: (String, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
) {
    // rememberSaveable keeps the chosen tab across configuration changes.
    var selectedTab by rememberSaveable { mutableIntStateOf(InitialTabIndex) }
    val customColors = MaterialTheme.customColors
    val listState = rememberLazyListState()
    val tooltipState = remember { TooltipState() }
    val scope = rememberCoroutineScope()
    ListStateObserver(listState)
    // The effect restarts whenever any key changes, so each qualifying change shows the tooltip
    // again and schedules another onAction.
    LaunchedEffect(uiState.isLoading, selectedTab, uiState.hintShown) {
        if (!uiState.isLoading && selectedTab == InitialTabIndex && !uiState.hintShown) {
            tooltipState.show()
            // This is launched in the remembered scope rather than the effect's own, so the
            // delayed onAction is not cancelled when a key changes and the effect restarts.
            scope.launch {
                delay(DelayDismiss)
                onAction()
            }
        }
    }
    // Jumps back to the top of the list whenever a scroll request arrives.
    LaunchedEffect(uiState.scrollToTopTrigger) {
        // A null trigger, as on first composition, does nothing, and an unchanged value does not
        // restart the effect.
        if (uiState.scrollToTopTrigger != null) {
            listState.scrollToItem(0)
        }
    }
    Box(
        modifier = modifier.fillMaxSize().background(customColors.surface),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TabSelector(selectedTab, { selectedTab = it })
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // The list has just two lazy items; the app rows live inside the second one as a
                // plain Column, so they are composed together rather than lazily.
                item {
                    FeaturePromoButtons(uiState.featurePromo, onFeaturePromoButton = onFeaturePromoButton)
                }
                item {
                    AnimatedContent(targetState = selectedTab) { tab ->
                        AppListContent(
                            tab,
                            uiState,
                            onChangeSearch,
                            tooltipState,
                            scope,
                            onAction,
                            pendingPackage,
                            onToggleChange,
                        )
                    }
                }
            }
        }
        // Because it is drawn after the Column inside the Box, the message sits above the list at
        // the bottom-start corner, scaled to 80%.
        if (uiState.isMessageVisible) {
            BottomMessage(
                Modifier.align(Alignment.BottomStart).graphicsLayer(scaleX = 0.8f, scaleY = 0.8f),
                uiState.messageTitle,
                uiState.messageText,
                onDismiss,
            )
        }
    }
}
