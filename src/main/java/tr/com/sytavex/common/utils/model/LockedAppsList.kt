/*
 * Wraps a list of app strings, which is empty by default.
 */
package tr.com.sytavex.common.utils.model

data class LockedAppsList(val apps: List<String> = emptyList())
