/*
 * Pairs a file path with a size that defaults to zero bytes.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

data class PathWithSize(
    val path: String,
    val size: Long = 0L,
)
