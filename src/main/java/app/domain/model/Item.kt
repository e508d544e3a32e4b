package app.domain.model

/** One item of a channel (ItemListDto.toItems): missing text fields are empty strings. */
data class Item(
    val id: String,
    val duration: Long,
    val title: String,
    val description: String,
    val imageUrl: String,
)
