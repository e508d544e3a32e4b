/*
 * Builds storage objects over one SQLite database, each on first use. The helper, the writable
 * database and the wrappers form a lazy chain. The database opens only when getIndex, getEventLog
 * or getQueue is first called. getSettings uses SharedPreferences and never opens it.
 */
package io.bidmachine.analytics.internal.provider

import android.content.Context
import io.bidmachine.analytics.internal.database.DatabaseHelper
import io.bidmachine.analytics.internal.storage.EventLog
import io.bidmachine.analytics.internal.storage.IndexStore
import io.bidmachine.analytics.internal.storage.IndexTable
import io.bidmachine.analytics.internal.storage.Migrator
import io.bidmachine.analytics.internal.storage.QueueStore
import io.bidmachine.analytics.internal.storage.TableCreator
import io.bidmachine.analytics.internal.prefs.PreferenceStore
import io.bidmachine.analytics.internal.prefs.SharedPrefsStore

class DatabaseModule(context: Context) {

    private val context: Context = context.applicationContext

    private val helper by lazy {
        DatabaseHelper(getContext())
    }

    private val database by lazy {
        helper.writableDatabase
    }

    private val tableCreator by lazy {
        // initialize() runs once, on the first getEventLog() call, before the instance is
        // returned.
        TableCreator(database).apply { initialize() }
    }

    private val migrator by lazy {
        // Migrator.initialize() likewise runs only on the first getQueue() call. getIndex()
        // triggers neither initialize call.
        Migrator(database).apply { initialize() }
    }

    private val indexTable by lazy {
        IndexTable(database)
    }

    private val prefs by lazy {
        SharedPrefsStore(getContext())
    }

    fun getContext(): Context = context

    fun getIndex(): IndexStore = indexTable

    fun getEventLog(): EventLog = tableCreator

    fun getQueue(): QueueStore = migrator

    fun getSettings(): PreferenceStore = prefs
}
