package entries

/** The entries a list shows, the colour they are drawn in and what a tapped entry is sent to. */
class EntryList(val entries: List<EntryItem>, val accentColor: Int, val onEntryClick: (EntryItem) -> Unit)
