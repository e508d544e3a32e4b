/*
 * Copies a map of names to value lists into a case-insensitive map once, at construction, and
 * answers every StringValues query from that copy. If two input keys differ only in case, the one
 * iterated later replaces the earlier. Equality and hashing use the case-insensitivity flag
 * together with the entry set.
 */
package app.dispatch2

import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.StringValues
import java.util.Collections

abstract class StringValuesImpl(
    values: Map<String, List<String>>
) : StringValues {

  val parts: Map<String, List<String>>

  init {
    // Each list is copied into a new ArrayList, so later changes to the caller's lists do not show
    // up here.
    val map = CaseInsensitiveMap<List<String>>()
    for ((key, value) in values) {
      val size = value.size
      val list = ArrayList<String>(size)
      for (i in 0 until size) {
        list.add(value[i])
      }
      map[key] = list
    }
    parts = map
  }

  final override val caseInsensitiveName: Boolean
    get() = true

  /**
   * Returns the first value only, or null when the name is absent. A name mapped to an empty list
   * also returns null.
   */
  final override fun get(name: String): String? = parts[name]?.firstOrNull()

  final override fun getAll(name: String): List<String>? = parts[name]

  final override fun names(): Set<String> = Collections.unmodifiableSet(parts.keys)
  final override fun isEmpty(): Boolean = parts.isEmpty()
  final override fun entries(): Set<Map.Entry<String, List<String>>> =
      Collections.unmodifiableSet(parts.entries)
  final override fun forEach(body: (String, List<String>) -> Unit) {
    parts.forEach { (k, v) -> body(k, v) }
  }

  final override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is StringValues -> false
    // Both sides must agree on case-insensitivity before their entries are compared.
    caseInsensitiveName != other.caseInsensitiveName -> false
    else -> entries() == other.entries()
  }

  final override fun hashCode(): Int {
    var result = caseInsensitiveName.hashCode()
    // The flag's hash is scaled by 961 before the entry hash is added. Here the flag is always
    // true, and Boolean true hashes to 1231, so the result is 1182991 plus entries().hashCode().
    result = 31 * 31 * result + entries().hashCode()
    return result
  }
}
