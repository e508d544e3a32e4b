/*
 * Carries new query text as a UiEvent, the same type as AppsUiState.query.
 */
package apps

data class QueryChanged(val query: String) : UiEvent
