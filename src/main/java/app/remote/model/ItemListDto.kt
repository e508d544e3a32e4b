package app.remote.model

/** The server's list of a channel's items; the list and the text fields may be absent. */
data class ItemListDto(val items: List<Item>?) {
    /** One item as the server sends it. */
    data class Item(
        val id: String,
        val duration: Long,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
    )
}
