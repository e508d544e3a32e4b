package logging

/**
 * Holds the one shared Logger; its own members log through it.
 */
object LoggerHolder {
    @JvmField
    val logger: Logger = Logger()

    @JvmField
    val instance: Logger = logger

    fun tag(tag: String): Logger = logger.tag(tag)

    fun setTag(tag: String): Logger = logger.setTag(tag)

    fun log(message: Any?) = logger.log(message)

    fun debug(message: String) = logger.debug(message)

    fun logException(throwable: Throwable, message: String? = null) =
        logger.logException(throwable, message)
}
