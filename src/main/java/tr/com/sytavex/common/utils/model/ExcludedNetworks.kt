/*
 * Wraps a list of network strings, which is empty by default.
 */
package tr.com.sytavex.common.utils.model

data class ExcludedNetworks(val networks: List<String> = emptyList())
