package events

import payload.EventPayload

/** Holds the optional callback that receives each event's payload. */
class EventHolder(var callback: ((EventPayload) -> Unit)? = null)
