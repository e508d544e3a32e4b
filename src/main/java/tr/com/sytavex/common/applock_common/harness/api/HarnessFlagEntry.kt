package tr.com.sytavex.common.applock_common.harness.api

/**
 * config defaults to null when the entry has none.
 */
data class HarnessFlagEntry(
    val name: String,
    /** Raw value from the wire. */
    val value: String,
    val config: String? = null,
)
