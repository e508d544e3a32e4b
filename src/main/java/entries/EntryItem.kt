package entries

/** One entry of an entry list: its title, detail text and time in milliseconds. */
data class EntryItem(val title: String, val detail: String, val timestamp: Long)
