/*
 * Exception that carries a list of composition frames in place of a JVM stack trace; its message
 * prints each frame's source information as a tab-indented "at" line, and a null sourceInformation
 * prints as "null".
 */
package compose.trace

class CompositionStackException(
    val compositionStack: List<ComposeStackTraceFrame>
) : RuntimeException() {

    // keeps the stack trace empty
    override fun fillInStackTrace(): Throwable {
        // Clearing the trace here means the thrown exception shows only the composition frames in
        // its message, not JVM frames.
        stackTrace = arrayOf()
        return this
    }

    override val message: String
        get() = buildString {
            appendLine("Composition stack when thrown:")
            // The loop and the built list are both reversed, so the lines keep the list's own
            // order: frames [a, b] print a, then b.
            val stackTrace = buildList {
                for (frame in compositionStack.asReversed()) {
                    add(frame.sourceInformation.toString())
                }
            }.asReversed()
            for (line in stackTrace) {
                append("\tat $line\n")
            }
        }

}
