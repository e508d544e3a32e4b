package usagestats

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.time.UsageStatsSource
import app.usage.UsageStatsModel
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import com.jallania.applockpro.features.app_usage.domain.repository.UsageStatsRepository
import kotlinx.coroutines.flow.first

/**
 * Usage stats of the day picked in the (view-based) usage-stats screen: the per-app usage of that
 * day and the day before, and the earliest stored day of the month before it.
 */
class UsageStatsViewModel(
    private val usageStatsRepository: UsageStatsRepository,
    private val usageStatsSource: UsageStatsSource,
) : ViewModel() {

    val usageLiveData = MutableLiveData<UsageStatsModel>()

    val timestampLiveData = MutableLiveData<DayUsageStatsModel?>()

    /** Posts the stored usage of the day of [selectedTimestamp]; called off the main thread. */
    suspend fun loadUsageStats(selectedTimestamp: Long, context: Context) {
        timestampLiveData.postValue(usageStatsRepository.getMonthlyGroup(selectedTimestamp))
        usageLiveData.postValue(
            usageStatsRepository.getCurrentDayUsageData(selectedTimestamp, usageStatsSource).first()
        )
    }
}
