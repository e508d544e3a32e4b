// Stand-in for Ktor's String-to-case-insensitive-key helper (internal to ktor-utils).
package util.text

import util.collections.CaseInsensitiveKey

fun toCaseInsensitiveKey(value: String): CaseInsensitiveKey = CaseInsensitiveKey(value)
