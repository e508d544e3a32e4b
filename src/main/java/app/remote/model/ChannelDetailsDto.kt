package app.remote.model

/** The server's answer for one channel: its details under [channel]. */
data class ChannelDetailsDto(val channel: Channel) {
    /** A channel's fields as the server sends them. */
    data class Channel(
        val id: String,
        val name: String,
        val description: String,
        val imageUrl: String,
        val link: String,
    )
}
