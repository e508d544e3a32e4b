package com.solvelix.eventtrackersdk.model

import com.google.gson.annotations.SerializedName

/** One stored event as it is sent to the event tracker's server. */
data class EventRequest(
    @SerializedName("event_name") val eventName: String,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("properties") val properties: Map<String, Any>,
    @SerializedName("advertising_id") val advertisingId: String,
    @SerializedName("device_id") val deviceId: String?,
)
