/*
 * Immutable device description whose seven fields, from brand to OS version, are all plain
 * strings.
 */
package tr.com.sytavex.common.analytics.model

data class Device(
    val category: String,
    val mobileBrandName: String,
    val mobileModelName: String,
    val vendorId: String,
    val language: String,
    val operatingSystem: String,
    val operatingSystemVersion: String,
)
