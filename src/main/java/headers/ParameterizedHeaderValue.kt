package headers

/** A header value with its parameters, such as "text/html; charset=utf-8" (names ignore case). */
class ParameterizedHeaderValue(val value: String, val parameters: Map<String, String>) {
    fun parameter(name: String): String? =
        parameters.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
}
