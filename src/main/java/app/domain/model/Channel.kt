package app.domain.model

/** A channel with its items, as ChannelDetailsDto.toChannel builds it. */
data class Channel(
    val name: String,
    val description: String,
    val imageUrl: String,
    val link: String,
    val items: List<Item>,
    val id: String,
)
