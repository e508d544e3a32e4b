package app.usage

/** Which connections the network-usage screen counts: all, mobile only (type 0) or Wi-Fi only (type 1). */
enum class FilterType {
    TOTAL,
    MOBILE,
    WIFI,
}
