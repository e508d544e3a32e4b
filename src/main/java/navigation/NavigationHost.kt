package navigation

/**
 * Callback chosen by caseId. Case 2 is the albums screen's long-press listener: its presence lets
 * AlbumsAdapter start selecting albums, and it has nothing more to do.
 */
class NavigationHost(private val caseId: Int) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            else -> Unit
        }
    }
}
