package content

/**
 * The state a list screen observes: Loading, Content or Content2 (the loaded list), or Empty.
 */
abstract class UiState
