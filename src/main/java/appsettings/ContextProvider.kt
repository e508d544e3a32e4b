package appsettings

/**
 * Holds a screen's Context for the screen's composition (ContextHolder); the screen calls
 * [clear] when it leaves the composition. A holder whose context is fixed at construction has
 * nothing to release.
 */
interface ContextProvider {
    fun clear() {}
}
