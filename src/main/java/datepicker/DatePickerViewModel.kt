package datepicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.time.DateUtils
import app.time.UsageStatsSource
import app.usage4.ScreenState
import app.usage4.UsageStatsUiState
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the compose usage-stats screen: the last 31 days to pick from (today last and selected
 * first) and the stored usage of the picked day, read through the repository.
 */
class DatePickerViewModel(
    private val usageStatsRepository: UsageStatsRepository,
    private val usageStatsSource: UsageStatsSource,
) : ViewModel() {

    // DateUtils refills one shared list on every call, so the view model keeps its own copy.
    private val dates = ArrayList(DateUtils.buildLast31Days())

    private val _datePickerState = MutableStateFlow(
        UsageStatsUiState(
            dates = dates,
            selectedDateIndex = dates.lastIndex,
            screenState = ScreenState.LOADING,
            usageStats = null,
            previousDay = 0L
        )
    )
    val datePickerState: StateFlow<UsageStatsUiState> = _datePickerState.asStateFlow()

    private var loadJob: Job? = null

    init {
        onDateSelected(Date(dates.last().timeStamp))
    }

    /** Selects the day of [date] and follows its stored usage; a day outside the list keeps the current tab. */
    fun onDateSelected(date: Date) {
        val day = date.time
        val index = dates.indexOfFirst { day >= it.timeStamp && day < it.timeStamp + DAY_MS }
        _datePickerState.update {
            it.copy(
                selectedDateIndex = if (index >= 0) index else it.selectedDateIndex,
                screenState = ScreenState.LOADING,
                previousDay = day - DAY_MS
            )
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            usageStatsRepository.getCurrentDayUsageData(day, usageStatsSource).collect { stats ->
                _datePickerState.update {
                    it.copy(
                        screenState = if (stats.appUsagesList.isEmpty()) ScreenState.EMPTY else ScreenState.CONTENT,
                        usageStats = stats
                    )
                }
            }
        }
    }

    private companion object {
        const val DAY_MS = 86_400_000L
    }
}
