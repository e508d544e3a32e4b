package watcher

import android.text.Editable
import android.text.TextWatcher
import com.jallania.applockpro.features.app_usage.presentation.fragment.NetworkStatsFragment

/**
 * Text watcher of a search field; kind 3 is the network-stats screen's app search, which filters
 * the app list by the typed text after each change.
 */
class TextChangeWatcher(val owner: Any, val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            3 -> (owner as NetworkStatsFragment).adapter.filter.filter(s?.toString())
        }
    }
}
