/*
 * Holds one event and renders it as a JSON object string, writing extras through EntryJsonMapper,
 * or null when extras is absent.
 */
package com.telmeto

data class Event(
    val eventType: Int,
    val eventSource: String,
    val timestamp: Long,
    val extras: Map<String, Any>? = null
) : JsonSerializable {

    override fun toJson() =
        """{"eventType":$eventType,"eventSource":"$eventSource","timestamp":$timestamp,"extras":${
            extras?.entries?.joinToString(",", "{", "}", transform = EntryJsonMapper) ?: "null"
        }}"""
}
