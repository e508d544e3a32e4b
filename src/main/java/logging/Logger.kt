package logging

import timber.log.Timber

/**
 * The app's logger: every message goes to Timber under the tag set last. One shared instance
 * lives in LoggerHolder, so callers set the tag again before each message.
 */
class Logger {
    private var tag: String? = null

    fun tag(tag: String): Logger {
        this.tag = tag
        return this
    }

    fun setTag(tag: String): Logger = tag(tag)

    private fun tree(): Timber.Tree = tag?.let { Timber.tag(it) } ?: Timber.Forest

    fun log(message: Any? = "") {
        tree().d(message.toString())
    }

    fun print(message: Any?) {
        tree().d(message.toString())
    }

    fun debug(message: String) {
        tree().d(message)
    }

    fun info(message: String) {
        tree().i(message)
    }

    fun warn(message: String) {
        tree().w(message)
    }

    fun error(message: String) {
        tree().e(message)
    }

    fun error(throwable: Throwable, message: String) {
        tree().e(throwable, message)
    }

    fun logException(throwable: Throwable, message: String? = null) {
        tree().e(throwable, message)
    }
}
