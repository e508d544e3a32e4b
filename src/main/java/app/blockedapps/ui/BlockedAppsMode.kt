package app.blockedapps.ui

/**
 * Whether the usage-limit dialog adds a new blocked app or edits the limit of a selected one.
 */
enum class BlockedAppsMode {
    ADD_BLOCKED_APPS,
    EDIT_BLOCKED_APPS,
}
