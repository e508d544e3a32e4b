/*
 * Implements StatsDao against a RoomDatabase. One Converters instance turns each ZonedDateTime
 * into the Long stored in dayId and back again. Inserts go through an INSERT OR REPLACE adapter,
 * and the delete runs as a blocking write. Both reads hand a StatsDaoCallback to Room, while the
 * companion's functions hold the SQL, argument binding and row mapping. The clicked-day read is a
 * Flow that Room re-runs whenever day_usage_stats_table changes; the monthly read blocks the
 * calling thread.
 */
package com.jallania.applockpro.features.app_usage.data.source.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jallania.applockpro.core.utils.Converters
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class StatsDao_Impl(
    __db: RoomDatabase,
) : StatsDao() {
    private val __db: RoomDatabase

    internal val __insertAdapterOfDayUsageStatsModel: EntityInsertAdapter<DayUsageStatsModel>

    private val __converters: Converters = Converters()
    init {
        this.__db = __db
        this.__insertAdapterOfDayUsageStatsModel = object : EntityInsertAdapter<DayUsageStatsModel>() {
            // OR REPLACE removes any existing row that clashes on a unique or primary key before
            // inserting, so a duplicate overwrites the old row instead of failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `day_usage_stats_table` (`packageName`,`totalTime`,`dayId`) VALUES (?,?,?)"

            // Values are bound to placeholders 1 to 3 in the same order as the column list in
            // createQuery; changing one without the other would put values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: DayUsageStatsModel) {
                statement.bindText(1, entity.packageName)
                statement.bindLong(2, entity.totalTime)
                statement.bindLong(3, __converters.fromDate(entity.dayId))
            }
        }
    }

    /**
     * Deletes every row, since there is no WHERE clause. The call blocks the caller, and the flags
     * mark it as a write run inside a transaction.
     */
    public override fun deleteDayStats(): Unit = performBlocking(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE  FROM day_usage_stats_table")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override fun getClickedDayWithUsageStats(date: ZonedDateTime, yesterday: ZonedDateTime): Flow<List<DayUsageStatsModel>> {
        // Room runs the callback again each time day_usage_stats_table is invalidated, so any
        // insert or delete makes the Flow emit a fresh list.
        return createFlow(__db, true, arrayOf("day_usage_stats_table"), StatsDaoCallback(this, date, yesterday, 0) as (SQLiteConnection) -> List<DayUsageStatsModel>)
    }

    public override fun getMonthlyGroup(date: ZonedDateTime, aMonthAgo: ZonedDateTime): DayUsageStatsModel? {
        // Arguments are passed as (aMonthAgo, date), matching the parameter order of
        // queryMonthlyGroupStats, which binds its first date as BETWEEN's lower bound.
        return performBlocking(__db, true, true, StatsDaoCallback(this, aMonthAgo, date, 1) as (SQLiteConnection) -> DayUsageStatsModel?)
    }

    public override suspend fun insertDayStats(dayUsageStatsModel: DayUsageStatsModel): Long = performSuspending(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfDayUsageStatsModel.insertAndReturnId(_connection, dayUsageStatsModel)
        _result
    }

    public companion object {
        /**
         * Nothing needs to be supplied from outside, because Converters is created directly in
         * this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /** The query body that StatsDaoCallback runs on the connection Room hands it. */
        @JvmStatic
        public fun queryClickedDayStats(impl: StatsDao_Impl, date: ZonedDateTime, yesterday: ZonedDateTime, _connection: SQLiteConnection): List<DayUsageStatsModel> {
            // IS matches like = but also treats two NULLs as equal. Rows come back with the larger
            // stored dayId first.
            val _sql: String = "SELECT * FROM day_usage_stats_table WHERE dayId IS ? OR dayId IS ? ORDER BY dayId desc"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            return try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, impl.__converters.fromDate(date))
                _argIndex = 2
                _stmt.bindLong(_argIndex, impl.__converters.fromDate(yesterday))
                // Column indexes are looked up by name once, before the loop, and the lookup
                // throws if a column is missing from the result.
                val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
                val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
                val _columnIndexOfDayId: Int = getColumnIndexOrThrow(_stmt, "dayId")
                val _result: MutableList<DayUsageStatsModel> = mutableListOf<DayUsageStatsModel>()
                // Each step() moves to the next row until it returns false. If no rows match, the
                // result is an empty list.
                while (_stmt.step()) {
                    val _item: DayUsageStatsModel
                    val _tmpPackageName: String
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                    val _tmpTotalTime: Long
                    _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime)
                    val _tmpDayId: ZonedDateTime
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfDayId)
                    // longToDate turns the stored Long back into the ZonedDateTime that the model
                    // holds.
                    _tmpDayId = impl.__converters.longToDate(_tmp)
                    _item = DayUsageStatsModel(_tmpPackageName, _tmpTotalTime, _tmpDayId)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement on a normal return and also when
                // binding or reading throws.
                _stmt.close()
            }
        }

        /** The query body that StatsDaoCallback runs on the connection Room hands it. */
        @JvmStatic
        public fun queryMonthlyGroupStats(impl: StatsDao_Impl, aMonthAgo: ZonedDateTime, date: ZonedDateTime, _connection: SQLiteConnection): DayUsageStatsModel? {
            val _sql: String = "SELECT * FROM day_usage_stats_table WHERE dayId BETWEEN ? AND ? ORDER BY dayId LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            return try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, impl.__converters.fromDate(aMonthAgo))
                _argIndex = 2
                _stmt.bindLong(_argIndex, impl.__converters.fromDate(date))
                val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
                val _columnIndexOfTotalTime: Int = getColumnIndexOrThrow(_stmt, "totalTime")
                val _columnIndexOfDayId: Int = getColumnIndexOrThrow(_stmt, "dayId")
                val _result: DayUsageStatsModel?
                if (_stmt.step()) {
                    val _tmpPackageName: String
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                    val _tmpTotalTime: Long
                    _tmpTotalTime = _stmt.getLong(_columnIndexOfTotalTime)
                    val _tmpDayId: ZonedDateTime
                    val _tmp: Long
                    _tmp = _stmt.getLong(_columnIndexOfDayId)
                    _tmpDayId = impl.__converters.longToDate(_tmp)
                    _result = DayUsageStatsModel(_tmpPackageName, _tmpTotalTime, _tmpDayId)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
