package callbacks

import app.adapter3.MultiTypeAdapter
import entries.EntryItem
import entries.EntryList

/** Sends a tapped entry to the entry list the adapter shows. */
class EntryClickCallback(val adapter: MultiTypeAdapter, val kind: Int) : (EntryItem) -> Unit {
    override fun invoke(entry: EntryItem) {
        (adapter.data as EntryList).onEntryClick(entry)
    }
}
