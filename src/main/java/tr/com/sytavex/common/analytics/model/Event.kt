/*
 * Immutable event record holding name, time, session counters and an untyped parameter map, plus
 * nested user, device, geo and app data.
 */
package tr.com.sytavex.common.analytics.model

data class Event(
    val eventDate: String,
    val eventTimestamp: Long,
    val eventName: String,
    val eventParams: Map<String, Any>,
    val sessionId: Long,
    val sessionNumber: Long,
    val userId: String,
    val userProperties: UserProperties,
    val device: Device,
    val geo: Geo,
    val appInfo: AppInfo,
)
