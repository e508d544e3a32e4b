/*
 * Bundles partner and device identifiers, a collection time, string metadata and a list of
 * AppEvents, and renders them as one JSON object by appending fixed key fragments and values in
 * order inside buildString.
 */
package com.telmeto

data class EventParcel(
    val partnerId: String,
    val deviceId: String,
    val partnerAppId: String,
    val originId: String,
    val collectedAt: Long,
    val additionalInfo: Map<String, String>,
    val data: List<AppEvents>
) : JsonSerializable {

    override fun toJson() = buildString {
        append("""{"partnerId":"""")
        append(partnerId)
        append("""","collectedAt":""")
        append(collectedAt)
        append(""","deviceId":"""")
        append(deviceId)
        append("""","partnerAppId":"""")
        append(partnerAppId)
        append("""","originId":"""")
        append(originId)
        append("""","additionalInfo":""")
        // Each metadata entry is rendered by StringEntryJsonMapper and the results are joined
        // inside braces, so an empty map gives {}.
        append(
            additionalInfo.entries.joinToString(
                separator = ",",
                prefix = "{",
                postfix = "}",
                transform = StringEntryJsonMapper
            )
        )
        append(""","data":""")
        // Each AppEvents is rendered by AppEventsJsonMapper into a bracketed array, so an empty
        // list gives [].
        append(
            data.joinToString(separator = ",", prefix = "[", postfix = "]", transform = AppEventsJsonMapper)
        )
        append("}")
    }
}
