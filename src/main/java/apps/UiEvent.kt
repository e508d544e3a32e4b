package apps

/**
 * What the home app-list screen tells AppsViewModel.onEvent.
 */
interface UiEvent
