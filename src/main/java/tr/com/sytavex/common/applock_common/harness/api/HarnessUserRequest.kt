/*
 * User upload body: an id plus a map of free-form option values.
 */
package tr.com.sytavex.common.applock_common.harness.api

data class HarnessUserRequest(
    val id: String,
    val options: Map<String, Any>,
)
