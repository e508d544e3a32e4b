/*
 * Immutable record of a package name, an integer time and an optional duration in seconds.
 */
package app.blocker.model

data class ZalveTroLocalModel(
    val packageName: String,
    val time: Int,
    val durationInSecond: Long?,
)
