// Stand-in for the Markdown parser's character scanner (commonmark's Scanner, not served), which
// AppLockUtils' link-destination scanners read through: a cursor over one CharSequence.
package parser

class CharReader(private val text: CharSequence, private var index: Int = 0) {
    /** Whether a character is left to read. */
    fun hasMore(): Boolean = index < text.length

    /** The next character without consuming it; '\u0000' once the input has run out. */
    fun peek(): Char = if (index < text.length) text[index] else '\u0000'

    /** Consumes one character. */
    fun advance() {
        if (index < text.length) index++
    }

    /** Consumes [c] if it is the next character; returns whether it did. */
    fun accept(c: Char): Boolean {
        if (peek() != c || !hasMore()) return false
        index++
        return true
    }

    /** How many characters have been consumed. */
    fun position(): Int = index
}
