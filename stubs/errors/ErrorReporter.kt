// Stand-in for the error reporter of an SDK that is not served: it reports nothing remote.
package errors

enum class ErrorCode {
    ONE_DT_PARSE_ERROR
}

object ErrorReporter {
    @JvmStatic
    fun report(code: ErrorCode, throwable: Throwable?) {
    }
}
