/*
 * Wraps one of two StatsDao_Impl queries as a single-argument function that takes an
 * SQLiteConnection. The dao and both dates are captured at construction and passed through
 * unchanged when invoke runs.
 */
package com.jallania.applockpro.features.app_usage.data.source.local.dao;

import org.threeten.bp.ZonedDateTime;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class StatsDaoCallback implements Function1 {
    // Selects which query runs
    public final int $arity;
    public final ZonedDateTime $clickedDay;
    public final ZonedDateTime $monthStart;
    public final StatsDao_Impl receiver;

    /**
     * The second argument becomes $monthStart and the third $clickedDay, so swapping them swaps
     * the dates each query receives.
     */
    public StatsDaoCallback(StatsDao_Impl statsDao_Impl, ZonedDateTime dateTime, ZonedDateTime dateTime2, int i) {
        this.$arity = i;
        this.receiver = statsDao_Impl;
        this.$monthStart = dateTime;
        this.$clickedDay = dateTime2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-SQLiteConnection argument throws ClassCastException.
        SQLiteConnection p0 = (SQLiteConnection) obj;
        switch (this.$arity) {
            case 0:
                return StatsDao_Impl.queryClickedDayStats(this.receiver, this.$monthStart, this.$clickedDay, p0);
            // Any value other than 0 (for example 1 or 5) runs the monthly group query.
            default:
                return StatsDao_Impl.queryMonthlyGroupStats(this.receiver, this.$monthStart, this.$clickedDay, p0);
        }
    }
}
