/*
 * Describes one preset shortcut: an icon drawable id, a display name and a link.
 */
package tr.com.sytavex.grooz.browser.features.home.data

data class ReadyTab(
    val icon: Int,
    val tabName: String,
    val tabLink: String
)
