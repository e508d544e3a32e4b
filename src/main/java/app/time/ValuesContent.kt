/*
 * Generic StatsState that holds a single value and passes equality, hashing and text through to
 * it. equals does not check the type argument, so wrappers of equal values compare equal.
 */
package app.time

class ValuesContent<T>(
    val values: T,
) : StatsState<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValuesContent<*>) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        // For a null value, Kotlin's nullable hashCode gives 0.
        return values.hashCode()
    }

    override fun toString(): String {
        return "Content(values=$values)"
    }
}
