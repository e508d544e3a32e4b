/*
 * Loads a week of per-app network usage from NetworkStatsManager, merges it per app and day, and
 * turns it into UI values posted to resultLiveData. Construction starts the first load.
 * refreshUsage fetches only when forced or when nothing has been loaded yet, then always runs
 * applyFilter. applyFilter reads filterState and the query and builds totals, the change against
 * the comparison list, a title, a sorted app list and seven day entries. uidCache lives across
 * loads, so each UID's label and icon are resolved once, not again on each load.
 */
package app.sync

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.time.ValuesContent
import app.ui.utils.AppUtils
import app.ui.utils.formatMemorySize
import app.usage.AppModel
import app.usage.AppNetworkStatsModel
import app.usage.BucketEntry
import app.usage.DayUsage
import app.usage.FilterType
import app.usage.NetworkUsageFilter
import app.usage.NetworkUsageUIValues
import app.usage.WeeklyNetworkUsage
import app.usage.fetchWeeklyUsage
import com.jallania.applockpro.R
import com.jallania.applockpro.core.common.CustomTypefaceSpan
import java.util.Locale
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.premium.PremiumManager
import timber.log.Timber

class WeeklyUsageViewModel(
    private val appContext: Context,
    private val premiumManager: PremiumManager,
) : ViewModel() {

    /**
     * Wall-clock millis of the last fetch; it stays 0 until the first fetch finishes.
     */
    var lastRefreshTime: Long = 0L

    /** The week shown: 1 is the last seven days, each step back adds one. */
    var weekFactor: Long = 1L
    /**
     * Set only by refreshUsage. applyFilter overwrites its dailyTotals, hourlyTotals and appTotals
     * in place, so this one object carries the filtered lists between calls.
     */
    lateinit var weeklyItem: WeeklyNetworkUsage
    /**
     * Updated only when a result is posted on the main thread, so it can lag the query passed to
     * applyFilter. refreshUsage reapplies it after each fetch.
     */
    var filterQuery: String? = null

    /**
     * applyFilter reads its type and selectedDate. Changing them shows nothing new until
     * applyFilter runs again.
     */
    val filterState = NetworkUsageFilter()
    private val pendingItems = mutableListOf<Any>()
    val loadingLiveData = MutableLiveData<ValuesContent<NetworkUsageUIValues>>()
    val resultLiveData = MutableLiveData<ValuesContent<NetworkUsageUIValues>>()
    /**
     * Resolved on the first fetch, not at construction.
     */
    private val networkStatsManager by lazy {
        appContext.getSystemService(NetworkStatsManager::class.java)
    }

    // Apps already resolved from their UID
    private val uidCache = CopyOnWriteArrayList<AppModel>()

    init {
        // weeklyItem is not yet initialized here, so refreshUsage(false) still fetches.
        viewModelScope.launch { refreshUsage(false) }
    }

    // Merges the buckets into one entry per app and date
    private fun aggregateUsage(
        buckets: ArrayList<BucketEntry>,
    ): ArrayList<AppNetworkStatsModel> {
        // output holds one model per UID and date.
        val output = ArrayList<AppNetworkStatsModel>()
        val processed = ArrayList<AppNetworkStatsModel>()
        buckets.forEach { entry ->
            val stats = entry.bucket
            // Linear search by UID. A hit skips the package lookup and icon loading.
            val cached = uidCache.firstOrNull { it.uid == stats.uid }
            val model = cached
                ?: run {
                    val context = appContext
                    // A UID with no package name drops this bucket without caching anything.
                    val pkg = context.packageManager.getNameForUid(stats.uid) ?: return@forEach
                    // Both failure paths drop only this bucket. Nothing is cached, so a later
                    // bucket with the same UID tries the lookup again.
                    try {
                        val name = AppUtils.getAppLabel(context, pkg)
                        val icon = AppUtils.loadAppIcon(context, pkg)
                        val newModel = AppModel(pkg, name, icon, stats.uid)
                        uidCache.add(newModel)
                        newModel
                    } catch (e: PackageManager.NameNotFoundException) {
                        Timber.Forest.w(
                            "Package not found for UID ${stats.uid}: ${e.message}"
                        )
                        return@forEach
                    } catch (e: Exception) {
                        Timber.Forest.d(
                            "Unexpected error while processing UID ${stats.uid}: ${e.message}"
                        )
                        return@forEach
                    }
                }
            // The key is UID plus date only. Connection type and state are not part of it, so the
            // merged entry keeps the values of the first bucket seen.
            val stat = output.find {
                it.app.uid == stats.uid &&
                    it.date == entry.date
            }
            if (stat != null) {
                // Adds into the model already stored in output. For example, buckets with rx
                // 100/tx 20 and rx 50/tx 5 for the same app and date end as downloaded 150,
                // uploaded 25.
                stat.downloaded += stats.rxBytes
                stat.uploaded += stats.txBytes
                processed.add(stat)
            } else {
                AppNetworkStatsModel(
                    app = model,
                    downloaded = stats.rxBytes,
                    uploaded = stats.txBytes,
                    connectionType = entry.connectionType,
                    state = stats.state,
                    date = entry.date,
                ).also {
                    output.add(it)
                    processed.add(it)
                }
            }
        }
        return output
    }

    suspend fun refreshUsage(forceRefresh: Boolean) {
        withContext(Dispatchers.Default) {
            // A fetch happens when forceRefresh is true or on the very first call. Otherwise the
            // cached week is only filtered again.
            if (forceRefresh || !this@WeeklyUsageViewModel::weeklyItem.isInitialized) {
                // aggregateUsage is handed over as the step that turns raw buckets into per-app
                // models. weekFactor picks the week.
                weeklyItem = networkStatsManager.fetchWeeklyUsage(appContext, weekFactor) { buckets ->
                    aggregateUsage(buckets)
                }
                lastRefreshTime = System.currentTimeMillis()
            }
            // Runs on the Default dispatcher, so the drawables and spans are built off the main
            // thread. Only the LiveData post moves to Main.
            applyFilter(filterQuery)
        }
    }

    /** Loads week [week] (1 = the last seven days) and publishes it; weeks before 1 are not loaded. */
    suspend fun showWeek(week: Long) {
        if (week < 1L) return
        // Set before the forced refresh so that the fetch uses the new week.
        weekFactor = week
        refreshUsage(true)
    }

    fun applyFilter(query: String?) {
        // Nothing is posted until a week has been loaded.
        if (!this::weeklyItem.isInitialized) return
        val weeklyItem2 = weeklyItem
        // Connection type 0 is mobile, 1 is Wi-Fi
        when (filterState.type) {
            // dailyTotals comes from appList and hourlyTotals from appListLastWeek. The second
            // list is the comparison side of the difference below.
            FilterType.MOBILE -> {
                weeklyItem2.dailyTotals =
                    weeklyItem2.appList.filter { it.connectionType == 0 }.toMutableList()
                weeklyItem2.hourlyTotals =
                    weeklyItem2.appListLastWeek.filter { it.connectionType == 0 }.toMutableList()
            }

            FilterType.WIFI -> {
                weeklyItem2.dailyTotals =
                    weeklyItem2.appList.filter { it.connectionType == 1 }.toMutableList()
                weeklyItem2.hourlyTotals =
                    weeklyItem2.appListLastWeek.filter { it.connectionType == 1 }.toMutableList()
            }

            else -> {
                // Any other filter type keeps every connection type. toMutableList makes new
                // lists, so the reassignments below never replace appList itself.
                weeklyItem2.dailyTotals = weeklyItem2.appList.toMutableList()
                weeklyItem2.hourlyTotals = weeklyItem2.appListLastWeek.toMutableList()
            }
        }

        // Entry dates are cut to the start of the day, so selectedDate matches only if it is a
        // start-of-day value too.
        val current = filterState.selectedDate
        weeklyItem.appTotals = if (current != null) {
            weeklyItem.dailyTotals.filter { it.date.truncatedTo(ChronoUnit.DAYS) == current }.toMutableList()
        } else {
            weeklyItem.dailyTotals
        }

        // The match is on exact appName equality, so the case must match.
        if (query != null) {
            weeklyItem.appTotals = weeklyItem.appTotals.filter {
                it.app.appName == query
            }.toMutableList()
        }

        // The totals read dailyTotals, not appTotals, so the selected date does not narrow them.
        // Only the connection type and the query do.
        val totalCurrent = if (query != null) {
            weeklyItem.dailyTotals.filter { it.app.appName == query }.sumOf {
                it.downloaded + it.uploaded
            }
        } else {
            weeklyItem.dailyTotals.sumOf {
                it.downloaded + it.uploaded
            }
        }
        val totalPrevious = if (query != null) {
            weeklyItem.hourlyTotals.filter { it.app.appName == query }.sumOf {
                it.downloaded + it.uploaded
            }
        } else {
            weeklyItem.hourlyTotals.sumOf {
                it.downloaded + it.uploaded
            }
        }
        // For example, 3 MB now against 5 MB before gives -2 MB. The absolute value is formatted
        // as "2 MB" and shown with the decrease text.
        val diff = totalCurrent - totalPrevious
        val diffText = formatMemorySize(abs(diff)).toString()
        val context = appContext
        var icon: Drawable = context.getDrawable(R.drawable.ic_arrow_up_trend)!!
        val colorVal: Int
        val textRes: Int
        // A difference of zero is shown as a decrease.
        if (diff <= 0L) {
            colorVal = context.getColor(R.color.spending_decrease)
            // The cast needs ic_arrow_up_trend to be a vector drawable. For a decrease, the
            // up-trend bitmap is rotated 180 degrees.
            val image = (icon as VectorDrawable).toBitmap()
            val matrix = Matrix()
            matrix.postRotate(180f)
            val fixedBmp = Bitmap.createBitmap(
                image,
                0,
                0,
                image.width,
                image.height,
                matrix,
                true
            )
            icon = BitmapDrawable(context.resources, fixedBmp)
            textRes = R.string.spending_decreased
        } else {
            colorVal = context.getColor(R.color.spending_increase)
            textRes = R.string.spending_increased
        }
        // The tint applies to the original vector drawable or to the rotated bitmap.
        icon.setTint(colorVal)
        val text = context.getString(textRes, diffText)

        val spannable =
            SpannableString(text).apply {
                // Both spans cover the first diffText.length characters. They line up with the
                // amount only if the string resource puts the formatted amount first.
                setSpan(
                    CustomTypefaceSpan(
                        ResourcesCompat.getFont(
                            context,
                            R.font.manrope_bold
                        )
                    ),
                    0,
                    diffText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                setSpan(
                    ForegroundColorSpan(colorVal),
                    0,
                    diffText.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            }

        // With a query, only one app is left, so rows are grouped per date. Without one, rows are
        // grouped per app name, so each app gets one row summed over days and connection types.
        val current2 = weeklyItem.appTotals.groupBy {
            if (query != null) {
                it.date
            } else {
                it.app.appName
            }
        }

        // Bytes are summed per group. App, connection type, state and date come from the first
        // entry of the group.
        val usageList: List<AppNetworkStatsModel> = current2.entries.map {
            val first = it.value.first()
            AppNetworkStatsModel(
                app = first.app,
                downloaded = it.value.sumOf { model ->
                    model.downloaded
                },
                uploaded = it.value.sumOf { model ->
                    model.uploaded
                },
                connectionType = first.connectionType,
                state = first.state,
                date = first.date,
            )
        }.toMutableList()

        // The headline shows totalCurrent, so it has the same scope as the difference total.
        val weeklyText = formatMemorySize(totalCurrent).toString()

        val weekly = weeklyItem
        val formattedTitle: String
        // A selected day gives a title such as "5 March". Otherwise the week's start and end are
        // used.
        if (current != null) {
            val day = current.toLocalDate()
            val month = Month.of(day.monthValue)
            formattedTitle = "${day.dayOfMonth} ${month?.getDisplayName(TextStyle.FULL, Locale.getDefault())}"
        } else {
            val startDate = weekly.start.toLocalDateTime()
            val startMonth = startDate.monthValue
            val endDate = weekly.end.toLocalDateTime()
            // For example, 1 to 7 March gives "March 1-7", and 28 February to 6 March gives
            // "February 28-March 6".
            formattedTitle = if (startMonth == endDate.monthValue) {
                Month.of(startMonth).getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " +
                    startDate.dayOfMonth + "-" + endDate.dayOfMonth
            } else {
                val startMonthName = Month.of(startMonth).getDisplayName(TextStyle.FULL, Locale.getDefault())
                val endMonthName = Month.of(endDate.monthValue).getDisplayName(TextStyle.FULL, Locale.getDefault())
                "$startMonthName ${startDate.dayOfMonth}-$endMonthName ${endDate.dayOfMonth}"
            }
        }

        // Sorted by downloaded plus uploaded bytes, largest first.
        val usageList2: List<AppNetworkStatsModel> = usageList.sortedWith(
            compareByDescending<AppNetworkStatsModel> { it.downloaded + it.uploaded }
        ).toMutableList()

        val days = weeklyItem
        val end = days.end.truncatedTo(ChronoUnit.DAYS)
        val dayBreakdown = ArrayList<DayUsage>()
        // Seven entries are built from end. Each holds the dailyTotals entries whose day equals
        // end minus i days, with i kept as a float. The query applies here, but the selected date does
        // not.
        for (i in 0 until 7) {
            // i = 0 is the day of end, and i = 6 is six days before it.
            val current3 = end.minusDays(i.toLong())
            val indexFloat = i.toFloat()

            val mapped = if (query != null) {
                days.dailyTotals.filter { it.app.appName == query }.toMutableList()
            } else {
                days.dailyTotals
            }

            val grouped =
                mapped.filter { it.date.truncatedTo(ChronoUnit.DAYS) == current3 }.toMutableList()

            dayBreakdown.add(DayUsage(indexFloat, current3, grouped))
        }
        val dayUsageList: List<DayUsage> = dayBreakdown.toList()

        // weekFactor is taken from the loaded week object, not from this view model's field.
        NetworkUsageUIValues(
            weeklyTotalUsage = weeklyText,
            differenceText = spannable,
            differenceTextDrawable = icon,
            dateText = formattedTitle,
            appList = usageList2,
            weekFactor = days.weekFactor,
            entries = dayUsageList
        ).let {
            ValuesContent(it)
        }.also {
            // The LiveData value and filterQuery are set together on the main thread, after
            // applyFilter has returned.
            viewModelScope.launch(Dispatchers.Main) {
                filterQuery = query
                resultLiveData.value = it
            }
        }
    }

    companion object {
        @JvmField
        var enabled = false
    }
}
