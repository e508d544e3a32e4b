/*
 * Holds the analytics modules and builds each one on first access from the application context.
 * Reading settingsModule creates databaseModule first, because its store comes from
 * databaseModule.getSettings().
 */
package io.bidmachine.analytics.internal.provider

import android.content.Context
import timing.Timer
import timing.TimerScheduler

class AnalyticsComponents(context: Context) {

    private val context: Context = context.applicationContext

    val settingsModule: SettingsModule by lazy {
        SettingsModule(databaseModule.getSettings())
    }

    val databaseModule: DatabaseModule by lazy {
        DatabaseModule(getContext())
    }

    val networkModule: NetworkModule by lazy {
        NetworkModule(getContext())
    }

    val timer: Timer by lazy {
        TimerScheduler()
    }

    fun getContext(): Context = context
}
