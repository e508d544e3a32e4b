package app.events2

import android.content.Context
import androidx.room.Room
import app.events.data.AdEventDao
import app.events.data.EventEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvelix.eventtrackersdk.database.EventDatabase
import com.solvelix.eventtrackersdk.model.EventRequest
import com.solvelix.eventtrackersdk.model.TrackerEvent
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import tracking.EventTrackerConfigHolder

/**
 * The event tracker's store and sender: events are saved to the `ad_events` table and sent in
 * batches to the configured server (EventTrackerConfig.baseUrl); sent events are deleted.
 */
class EventRepository(context: Context) {

    val adEventDao: AdEventDao =
        Room.databaseBuilder(context.applicationContext, EventDatabase::class.java, EventDatabase.DATABASE_NAME)
            .build()
            .adEventDao()

    val gson = Gson()

    /** One send at a time (see SendEventsJob). */
    val mutex = Mutex()

    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    suspend fun saveEvent(event: TrackerEvent, userId: String, gaid: String, deviceId: String?) =
        SaveEventJob(this, event, userId, gaid, deviceId)()

    suspend fun countUnsyncedEvents(): Int = ClearEventsJob(this)() as Int

    suspend fun getPendingEventCount(): Int = countUnsyncedEvents()

    suspend fun deleteOldEvents(retentionDays: Int) = PurgeOldEventsJob(retentionDays, this)()

    /** Sends up to [batchSize] pending events; the result carries the server's reply or the error. */
    suspend fun sync(context: Context, batchSize: Int): Result<Any?> = SendEventsJob(this, batchSize, context)()

    private suspend fun post(url: String, json: String): Result<Any?> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(url)
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    Result.success(response.body?.string())
                } else {
                    // The "HTTP" prefix is what EventSyncWorker retries on.
                    Result.failure(IOException("HTTP ${response.code}"))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun withProject(request: EventRequest): JsonObject =
        gson.toJsonTree(request).asJsonObject.apply {
            addProperty("project_name", EventTrackerConfigHolder.configFlow.value?.projectName)
        }

    companion object {
        @JvmStatic
        fun isDebug(): Boolean = EventTrackerConfigHolder.configFlow.value?.debugMode == true

        private fun baseUrl(): String? = EventTrackerConfigHolder.configFlow.value?.baseUrl

        /** One request for all events; on success every one of them is deleted. */
        suspend fun sendBatch(repo: EventRepository, events: List<EventEntity>, requests: List<EventRequest>): Result<Any?> {
            val baseUrl = baseUrl() ?: return Result.failure(IllegalStateException("event tracker not configured"))
            val body = JsonObject().apply {
                addProperty("project_name", EventTrackerConfigHolder.configFlow.value?.projectName)
                add("events", repo.gson.toJsonTree(requests))
            }
            val result = repo.post(baseUrl + "events/batch", repo.gson.toJson(body))
            if (result.isSuccess) {
                repo.adEventDao.deleteByIds(events.map { it.id })
            }
            return result
        }

        /**
         * One request per event, in order; each event is deleted once sent. The first failure
         * stops the run and is returned, so the rest are sent on the next sync.
         */
        suspend fun sendIndividually(repo: EventRepository, events: List<EventEntity>, requests: List<EventRequest>): Result<Any?> {
            val baseUrl = baseUrl() ?: return Result.failure(IllegalStateException("event tracker not configured"))
            var sent = 0
            for ((event, request) in events.zip(requests)) {
                val result = repo.post(baseUrl + "events", repo.gson.toJson(repo.withProject(request)))
                if (result.isFailure) return result
                repo.adEventDao.deleteByIds(listOf(event.id))
                sent++
            }
            return Result.success(sent)
        }
    }
}
