package app.overlay

/**
 * What the app-blocker overlay asks its manager to do: GO_BACK closes the overlay and sends the
 * user home, GO_HOME only removes the overlay view.
 */
enum class OverlayAction {
    GO_BACK,
    GO_HOME,
}
