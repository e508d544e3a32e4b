/*
 * Backticks let the field be named package, a Kotlin keyword.
 */
package tr.com.sytavex.common.applock_common.settings.data.model

data class Ad(
    val desc: Desc,
    val icon: String,
    val name: String,
    val `package`: String
)
