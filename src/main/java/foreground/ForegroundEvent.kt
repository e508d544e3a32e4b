package foreground

/**
 * One window coming to the front: the package that owns it and the class name of its activity or
 * window.
 */
data class ForegroundEvent(
    val packageName: String,
    val className: String,
)
