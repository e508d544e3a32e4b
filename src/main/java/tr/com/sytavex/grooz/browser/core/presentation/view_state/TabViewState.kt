/*
 * Defines a closed set of tab, search and navigation states. Data classes carry a tab, position or
 * bitmap payload, and objects are singletons with no payload, so a when over TabViewState can be
 * exhaustive.
 */
package tr.com.sytavex.grooz.browser.core.presentation.view_state

import android.graphics.Bitmap
import tr.com.sytavex.grooz.browser.features.tab.data.Tab

sealed class TabViewState {

    // Tab Events
    data class AddTab(val tab: Tab, val isBackground: Boolean) : TabViewState()
    /**
     * position is a plain Int with no range check here.
     */
    data class TabSelected(val position : Int): TabViewState()
    data class TabBitmap(val bitmap: Bitmap): TabViewState()
    object TabCanceled : TabViewState()

    object AddNewHomeTab : TabViewState()
    object AllTabRemove : TabViewState()
    object AllTabCancelled : TabViewState()

    // Search Events
    data class SearchUrl(val tab: Tab) : TabViewState()
    /**
     * The three search variants each wrap only a Tab, so the class type alone tells a receiver
     * which source produced the URL.
     */
    data class SearchBookmarkUrl(val tab: Tab) : TabViewState()
    data class SearchHistoryUrl(val tab: Tab) : TabViewState()

    // Home Fragment Navigation Events
    object OpenSettingsFragment : TabViewState()
    object OpenBookmarkFragment : TabViewState()
    object OpenHistoryFragment : TabViewState()
    object GoBackBrowserHomeFragment : TabViewState()
}
