package app.usage3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.usage.CalendarDateModel
import app.usage4.UsageStatsUiState

/**
 * Item content of the usage date row (LazyListScope.items, by index): the date's tab, selected
 * when it is the state's selected date; a click passes the index to onDateClick. variant 0 is the
 * only one built.
 */
class UsageDateItem(
    val dates: List<CalendarDateModel>,
    val uiState: UsageStatsUiState,
    val onDateClick: Function1<*, *>,
    val variant: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        TabItem(
            date = dates[index],
            isSelected = uiState.selectedDateIndex == index,
            isDateFetching = true,
            onDateClick = { (onDateClick as (Int) -> Unit)(index) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
