package tr.com.sytavex.common.extension

/**
 * Shows only the first and last four characters, with one '*' for each hidden one, e.g.
 * "1a2b3c4d5e6f" gives "1a2b****5e6f". A string of eight characters or fewer is returned as it is.
 */
fun String.maskMiddle(): String {
    if (length <= 8) return this
    return take(4) + "*".repeat(length - 8) + takeLast(4)
}
