package logging

/**
 * Holds the one shared Logger2; its own members log through it.
 */
object LoggerHolder {
    @JvmField
    val logger: Logger2 = Logger2()

    @JvmField
    val instance: Logger2 = logger

    fun tag(tag: String): Logger2 = logger.tag(tag)

    fun setTag(tag: String): Logger2 = logger.setTag(tag)

    fun log(message: Any?) = logger.log(message)

    fun debug(message: String) = logger.debug(message)

    fun logException(throwable: Throwable, message: String? = null) =
        logger.logException(throwable, message)
}
