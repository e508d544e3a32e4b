/*
 * Selects whether the bookmark dialog adds a new entry or edits one.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment

enum class DialogStatus {
    ADD_BOOKMARK, UPDATE_BOOKMARK
}
