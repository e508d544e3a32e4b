package conversation

/**
 * A message within a conversation.
 *
 * @property id The messages identifier.
 * @property role The role of the message author.
 * @property timestamp The timestamp of the time the event was published.
 */
internal data class ZendeskMessage(
    val id: String,
    val role: AuthorRole,
    val timestamp: Long,
)
