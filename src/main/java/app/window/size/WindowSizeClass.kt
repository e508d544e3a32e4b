package app.window.size

/**
 * Width and height size classes of a window.
 */
class WindowSizeClass internal constructor(
    /**
     * Dimension class for the width of the window.
     */
    val windowWidthSizeClass: WindowWidthSizeClass,
    /**
     * Dimension class for the height of the window.
     */
    val windowHeightSizeClass: WindowHeightSizeClass
) {
    /**
     * Equality requires the exact same runtime class, so a subclass instance never equals a base
     * instance with matching size classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || javaClass != other.javaClass) return false
        other as WindowSizeClass

        if (windowWidthSizeClass != other.windowWidthSizeClass)
            return false

        if (windowHeightSizeClass != other.windowHeightSizeClass)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes both numeric values, e.g. width value 1 and height value 2 give 31 * 1 + 2 = 33.
        return 31 * windowWidthSizeClass.value + windowHeightSizeClass.value
    }

    override fun toString(): String =
        "WindowSizeClass {" +
                "windowWidthSizeClass=$windowWidthSizeClass, " +
                "windowHeightSizeClass=$windowHeightSizeClass }"
}
