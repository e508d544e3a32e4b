package conversation

/**
 * When sending a message failed.
 *
 * @param cause The cause of the failure.
 */
internal data class SendMessageFailed(
    val cause: Throwable,
) : PlaybackSource()
