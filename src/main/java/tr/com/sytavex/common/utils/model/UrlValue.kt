/*
 * Wraps one string value, which is empty by default.
 */
package tr.com.sytavex.common.utils.model

data class UrlValue(val value: String = "")
