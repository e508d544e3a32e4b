/*
 * Holds the initial and clicked image paths that loadImage reads, and toString prints both.
 */
package app.imageload

internal data class PathImageSource(
    val initPath: String?,
    val clickedPath: String?,
) : ImageSource() {
    override fun toString(): String = "Path(initPath=$initPath, clickedPath=$clickedPath)"
}
