package buffers

import lookup.LookupTree
import text.KnownStrings

private val lookupTree = LookupTree.build(KnownStrings.all, { it.length }, { value, index -> value[index] })

// Value of each hex digit by character code, -1 for characters that are not hex digits.
private val DIGITS = (0..255).map { code ->
    when {
        // Covers ASCII '0'-'9', 'a'-'f' and 'A'-'F'; for example 'a' (97) and 'A' (65) both map to
        // 10.
        code in 48..57 -> code - 48L
        code in 97..102 -> code - 97L + 10
        code in 65..70 -> code - 65L + 10
        else -> -1L
    }
}.toLongArray()

// Lower-case hex digit characters '0'..'9', 'a'..'f' as bytes.
private val HEX = (0..15).map {
    // For 11: 11 + 97 = 108, minus 10 gives 98, which is 'b'.
    if (it < 10) (48 + it).toByte() else ((it + 97).toChar() - 10).code.toByte()
}.toByteArray()

// Hash of the range with ASCII upper-case letters folded to lower case.
fun CharSequence.hashCode(fromIndex: Int, toIndex: Int): Int {
    // An empty range hashes to 0.
    var hash = 0
    var i = fromIndex
    while (i < toIndex) {
        var c = this[i].code
        // Folds only 'A'-'Z', so "AbC" and "abc" hash the same; other characters are unchanged.
        if (c in 65..90) {
            c += 32
        }
        // Int overflow wraps silently.
        hash = (31 * hash) + c
        i++
    }
    return hash
}

fun throwInvalidDigit(s: CharArraySequence, position: Int): Nothing =
    throw NumberFormatException(
        "Invalid number: $s, wrong digit: ${s[position]} at position $position"
    )
