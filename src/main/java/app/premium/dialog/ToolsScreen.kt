/*
 * Shows the tools as a vertically spaced list inside the scaffold padding. It adds 18dp on each
 * side and 80dp at the bottom, and hands the list state to AppHelpers.BindActivityEffect.
 */
package app.premium.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.utils.AppHelpers
import applock.tools.ToolsEvent
import applock.tools.ToolsState
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.SwitchLambda

@Composable
fun ToolsScreen(
    state: ToolsState,
    onEvent: (ToolsEvent) -> Unit,
    padding: PaddingValues
) {
    val listState = rememberLazyListState()
    AppHelpers.BindActivityEffect(listState)
    // The content lambda is remembered with state and onEvent as keys, so it is rebuilt only when
    // either one changes, not on every recomposition.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        state = listState,
        contentPadding = PaddingValues(start = 18.dp, end = 18.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(state, onEvent) { SwitchLambda(7, state, onEvent) }
    )
}
