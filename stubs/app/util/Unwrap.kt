// Stand-in for the support-chat SDK's result helper (the SDK is not served): a result's value, its
// failure thrown.
package app.util

fun unwrap(result: Result<Any?>): Any? = result.getOrThrow()
