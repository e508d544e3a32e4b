/*
 * Holds a list of Ad values in an immutable data class with generated equality and copy.
 */
package tr.com.sytavex.common.applock_common.settings.data.model

data class ToolsRemote (
    val ads: List<Ad>,
)
