/*
 * Loads the saved event-tracker config on the IO dispatcher, makes sure a config exists and
 * carries a device id, then hands each non-null config from the holder's flow to the tracking SDK.
 * The userId from the user repository fills both userIdentifier and deviceId when a config is
 * built, and fills only deviceId when a loaded config lacks one.
 */
package app.injection

import app.config.AppConfig
import com.jallania.applockpro.App
import app.eventtracker.EventTrackerRepository
import app.events2.EventRepository
import com.solvelix.eventtrackersdk.EventTrackerConfig
import com.solvelix.eventtrackersdk.EventTrackerSDK
import com.solvelix.eventtrackersdk.SyncManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import tracking.EventTrackerConfigHolder

suspend fun buildEventTrackerInitializer(app: App){
    val eventHolder = EventTrackerConfigHolder
    val applicationContext = app.applicationContext
        // The IO switch is awaited, so configFlow.value below is read only after loadFull has
        // finished.
        withContext(Dispatchers.IO){
            eventHolder.loadFull(applicationContext)
        }
        val eventConfig = eventHolder.configFlow.value
        val userId = app.userRepository.get().getUserId()
        if(eventConfig==null){
            val logger = LoggerHolder.logger
            logger.tag("EventTracker")
            logger.log("config is null, creating new one")
            // A fresh config uses userId as both userIdentifier and deviceId; its base URL is
            // AppConfig.server with /analytics/ appended, so a server value S gives S/analytics/.
            val newEventConfig = EventTrackerConfig.Builder()
                .baseUrl("${AppConfig.server}/analytics/")
                .projectName(AppConfig.liteFlavorName)
                .userIdentifier(userId)
                .debugMode(false)
                .batchSize(500)
                .syncIntervalMinutes(15L)
                .eventRetentionDays(7)
                .enablePeriodicSync(true)
                .useBatchApi(true)
                .deviceId(userId)
                .build()
            eventHolder.install(newEventConfig)
        }
        else{
            val eventDeviceId = eventConfig.deviceId
            // Null and empty deviceId count as missing; a loaded config with a non-empty deviceId
            // is not reinstalled.
            if(eventDeviceId.isNullOrEmpty()){
                val logger = LoggerHolder.logger
                logger.tag("EventTracker")
                logger.log("config != null, deviceId = null, updating config with deviceId: $userId")
                // İlk defa deviceId ekleme
                val newEventConfig = eventConfig.copy(deviceId = userId)
                eventHolder.install(newEventConfig)
            }
        }
        // collect suspends while the flow emits, so this function returns only when collection
        // ends. Each installed config starts the SDK on the graph's EventRepository (the one the
        // sync worker gets); the SDK keeps the first config it is given.
        eventHolder.configFlow.filterNotNull()
            .collect { config ->
                val sdk = EventTrackerSDK.getInstance(applicationContext)
                val eventRepository = (app.generatedComponent() as AppComponent).provider120.get() as EventRepository
                // A new EventTrackerRepository and SyncManager are attached on every emission,
                // before init gets that config.
                sdk.setEventTrackerProvider(EventTrackerRepository(eventRepository))
                sdk.setSyncManager(SyncManager(applicationContext))
                sdk.init(config)
            }
}
