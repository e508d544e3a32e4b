/*
 * Holds two flags, singular and api, which default to true and false.
 */
package tr.com.sytavex.common.utils.model

data class SingularEventConfig(val singular: Boolean = true, val api: Boolean = false)
