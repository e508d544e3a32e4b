/*
 * Names three result states, success, error and loading, with no attached data.
 */
package tr.com.sytavex.common.utils

enum class Status { SUCCESS, ERROR, LOADING }
