package app.datepicker

import androidx.compose.foundation.lazy.LazyListScope
import app.usage3.EmptyState
import app.usage3.LoadingIndicator
import app.usage3.UsageBar
import app.usage3.UsageScreen
import app.usage3.UsageSection
import app.usage4.ScreenState
import app.usage4.UsageStatsUiState
import java.util.Date

/**
 * Items of the usage-stats list: the toolbar with the day tabs (a tab click selects its day), then,
 * by screen state, a loading indicator, the empty state, or the usage bar and the per-app usage.
 */
fun LazyListScope.dateSelectionItems(
    state: UsageStatsUiState,
    onBackClick: () -> Unit,
    onDateSelected: (Date) -> Unit,
) {
    item {
        UsageScreen(
            state = state,
            onBackClick = onBackClick,
            onDateSelected = { index -> state.dates.getOrNull(index)?.let { onDateSelected(Date(it.timeStamp)) } },
        )
    }
    val usage = state.usageStats
    when {
        state.screenState == ScreenState.LOADING -> item { LoadingIndicator() }
        state.screenState == ScreenState.EMPTY || usage == null -> item { EmptyState() }
        else -> {
            item { UsageBar(usages = usage.appUsagesList) }
            item { UsageSection(usage = usage) }
        }
    }
}
