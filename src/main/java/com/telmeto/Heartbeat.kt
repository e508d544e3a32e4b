/*
 * Carries identifiers, a timestamp and the SDK state, rendered as a JSON string with the state
 * embedded through its own toJson.
 */
package com.telmeto

data class Heartbeat(
    val deviceId: String,
    val partnerId: String,
    val partnerAppId: String,
    val originId: String,
    val timestamp: Long,
    val state: PanelSDKState
) : JsonSerializable {
    override fun toJson() =
        """{"deviceId":"$deviceId","partnerId":"$partnerId","partnerAppId":"$partnerAppId","originId":"$originId","timestamp":$timestamp,"state":${state.toJson()}}"""
}
