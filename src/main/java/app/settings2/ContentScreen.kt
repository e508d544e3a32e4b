/*
 * Lays out a settings screen as a column inset by the given padding. It shows a small spacer, then
 * the caller's content slot when state.isContentVisible is true, then an ad card when
 * state.isAdVisible is true, and last the settings items inside BottomNavigation. One remembered
 * list state is shared by ScrollStateObserver and BottomNavigation. User actions reach the caller
 * only through onEvent.
 */
package app.settings2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings3.SettingsEvent
import app.settings3.SettingsState

@Composable
fun ContentScreen(
    state: SettingsState,
    onEvent: (SettingsEvent) -> Unit,
    content: @Composable () -> Unit,
    paddingValues: PaddingValues,
) {
    // rememberLazyListState keeps the same instance across recompositions, so the scroll position
    // survives state changes. Handing this one instance to both calls lets the observer watch the
    // list that BottomNavigation shows.
    val navigationState = rememberLazyListState()
    ScrollStateObserver(navigationState)

    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
    ) {
        Spacer(modifier = Modifier.height(4.dp))

        if (state.isContentVisible) {
            Box(modifier = Modifier.fillMaxWidth()) {
                content()
            }
        }

        if (state.isAdVisible) {
            AdCard(
                onLoaded = { onEvent(SettingsEvent.BannerAdLoaded) },
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        BottomNavigation(
            modifier = Modifier.fillMaxSize(),
            navState = navigationState,
        ) {
            settingsItems(state = state, onEvent = onEvent)
        }
    }
}
