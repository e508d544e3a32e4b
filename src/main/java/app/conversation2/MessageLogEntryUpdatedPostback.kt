/*
 * Holds a message log list, a banner visibility flag and the postback statuses keyed per entry.
 */
package app.conversation2

data class MessageLogEntryUpdatedPostback(
    val messageLogEntryList: ArrayList<Any>,
    val showBanner: Boolean,
    val updatedPostbackStatuses: Map<Any, Any>,
)
