package tr.com.sytavex.grooz.cleaner.core.utils

import results.ResultPair

/**
 * States that can occur during the scanning process.
 *
 * @param T Type of the list contained in the state.
 */
sealed class ScanState<out T> {

    /**
     * Error takes a plain Int, so nothing limits errorCode to these values. They are const vals,
     * so each value is copied into the code that uses it at compile time, and changing one takes
     * effect only after those callers are recompiled.
     */
    companion object {
        /**
         * Keep this value distinct from QUERY_ERROR. Code that compares errorCode against these
         * constants cannot tell the two errors apart if they share a value.
         */
        const val NO_ACCESS_FOR_DATA_FOLDER = 0
        /**
         * Since ProgressSimilar carries an Int message, keep in mind that these codes belong to
         * Error.errorCode and not to that message.
         */
        const val QUERY_ERROR = 1
    }

    /**
     * The scanning process has not started yet.
     */
    object Start : ScanState<Nothing>()

    /**
     * The scanning process has been completed.
     */
    object Done : ScanState<Nothing>()

    /**
     * Error state carrying an error code and an optional exception.
     */
    data class Error(val errorCode: Int, val exception: Exception? = null) : ScanState<Nothing>()

    /**
     * The scanning process is ongoing.
     *
     * @param total Total number of items to be scanned.
     * @param current Current item being scanned.
     */
    open class Loading(open val total: Int = 0, open val current: Int = 0) : ScanState<Nothing>()

    /**
     * The scanning process is ongoing with a message.
     *
     * @param message Message to display during scanning.
     * @param total Total number of items to be scanned.
     * @param current Current item being scanned.
     */
    data class Progress(
        val message: String? = null,
        override val total: Int = 0,
        override val current: Int = 0
    ) : Loading(total, current)

    /**
     * The scanning process is ongoing with a numeric message.
     */
    data class ProgressSimilar(
        val message: Int? = null,
        override val total: Int = 0,
        override val current: Int = 0
    ) : Loading(total, current)

    /**
     * Scanning is done for some of the tasks.
     *
     * @param list List containing the scanned data.
     * @param total Total number of items to be scanned.
     * @param current Current item being scanned.
     */
    data class DoneWithList<T>(
        val list: List<T>,
        val total: Int = 0,
        val current: Int = 0
    ) : ScanState<T>()

    /**
     * Scanning process has completed for the list successfully.
     *
     * @param list List containing the successfully scanned data.
     * @param total Total number of items to be scanned.
     * @param current Current item being scanned.
     */
    data class DoneWithListCompletely<T>(
        val list: List<T>,
        val total: Int = 0,
        val current: Int = 0
    ) : ScanState<T>()

    /**
     * Scanning process is ongoing with the data scanned so far.
     *
     * @param list List containing the scanned data.
     * @param total Total number of items to be scanned.
     * @param current Current item being scanned.
     */
    data class LoadingWithList<T>(
        val list: List<T>,
        val total: Int = 0,
        val current: Int = 0
    ) : ScanState<T>()

    /**
     * Successful result holding a pair value.
     */
    data class SuccessPair<T>(
        val list: ResultPair,
        val total: Int = 0,
        val current: Int = 0
    ) : ScanState<T>()

    /**
     * Result holding a calculated size.
     */
    data class CalculatedSize<T>(val size: Long) : ScanState<T>()
}
