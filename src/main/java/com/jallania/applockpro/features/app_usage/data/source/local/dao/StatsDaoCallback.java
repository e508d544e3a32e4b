package com.jallania.applockpro.features.app_usage.data.source.local.dao;

import Cn.t_2;

import a4.a_2;

import dm.e_2;

public final class StatsDaoCallback implements e_2 {
    // Selects which query runs
    public final int $arity;
    public final t_2 $clickedDay;
    public final t_2 $monthStart;
    public final StatsDao_Impl receiver;

    /**
     * The first date goes to $monthStart and the second to $clickedDay, which is not the field
     * declaration order.
     */
    public StatsDaoCallback(StatsDao_Impl statsDao_Impl, t_2 dateTime, t_2 dateTime2, int i) {
        this.$arity = i;
        this.receiver = statsDao_Impl;
        this.$monthStart = dateTime;
        this.$clickedDay = dateTime2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-a_2 argument throws ClassCastException.
        a_2 p0 = (a_2) obj;
        // 0 runs the clicked-day query; every other value runs the monthly group query.
        switch (this.$arity) {
            case 0:
                return StatsDao_Impl.queryClickedDayStats(this.receiver, this.$monthStart, this.$clickedDay, p0);
            default:
                return StatsDao_Impl.queryMonthlyGroupStats(this.receiver, this.$monthStart, this.$clickedDay, p0);
        }
    }
}
