package intruder.preview

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment

/**
 * Delegates intruder deletion to the ViewModel within a coroutine.
 */
suspend fun intruderDeleteCoroutine(fragment: SpyPreviewFragment, entity: IntruderEntity) {
    // No dispatcher switch here; this runs on the caller's context.
    fragment.viewModel.deleteIntruder(entity)
}
