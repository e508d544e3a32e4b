/*
 * Looks up one intruder by timestamp in the detail view model's repository and posts the outcome
 * to that view model's intruders LiveData.
 */
package app.intruder

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import kotlinx.coroutines.CoroutineScope

class LoadIntruderContinuation(
    val viewModel: IntruderDetailViewModel,
    val timeStamp: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val entity: IntruderEntity? = viewModel.intruderRepository.getIntruderWithTimeStamp(timeStamp)
        // A null lookup posts IntruderNotFound. postValue lets this code run off the main thread.
        if (entity != null) {
            viewModel.intruders.postValue(IntruderSuccess(entity))
        } else {
            viewModel.intruders.postValue(IntruderNotFound)
        }
    }
}
