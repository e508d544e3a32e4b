// Stand-in for the list screen state BranchingLambda kind 21 reads (no class of the program
// carries it): the items the list shows.
package screenstate

data class ItemsUiState(val items: List<Any?> = emptyList())
