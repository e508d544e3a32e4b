package util

/**
 * Upper-case hexadecimal digits, indexed by nibble value (0-15), for turning digests into text.
 */
object HexDigits {
    val CHARS: CharArray = "0123456789ABCDEF".toCharArray()
}
