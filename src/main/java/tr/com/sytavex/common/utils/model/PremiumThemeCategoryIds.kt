/*
 * Wraps a list of category id strings, which is empty by default.
 */
package tr.com.sytavex.common.utils.model

data class PremiumThemeCategoryIds(val ids: List<String> = emptyList())
