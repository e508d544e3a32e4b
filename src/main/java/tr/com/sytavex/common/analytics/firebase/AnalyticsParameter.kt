package tr.com.sytavex.common.analytics.firebase

/**
 * One parameter of an [Analytics] event: [name] is its Bundle key, [value] its value.
 */
data class AnalyticsParameter(
    val name: String,
    val value: Any,
)
