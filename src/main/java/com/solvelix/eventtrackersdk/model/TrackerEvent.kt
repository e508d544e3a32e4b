package com.solvelix.eventtrackersdk.model

/**
 * One event for the event tracker: its name and its properties, which are stored as JSON and sent
 * as they are.
 */
open class TrackerEvent(
    val eventName: String,
    val properties: Map<String, Any?>,
)
