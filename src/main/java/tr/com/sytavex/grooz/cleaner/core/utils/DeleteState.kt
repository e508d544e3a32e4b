/*
 * The result of a delete request: either a list of items, or an IntentSenderRequest for the caller
 * to launch.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

import androidx.activity.result.IntentSenderRequest

sealed class DeleteState<out T> {
    data class Success<T>(
        val list: List<T>,
    ) : DeleteState<T>()

    /**
     * Nothing as the type argument, together with out T, lets this case stand for a DeleteState of
     * any item type.
     */
    data class IntentSender(
        val intentSender: IntentSenderRequest,
    ) : DeleteState<Nothing>()
}
