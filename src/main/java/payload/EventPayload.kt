package payload

/** The data an event hands to its holder's callback. */
class EventPayload
