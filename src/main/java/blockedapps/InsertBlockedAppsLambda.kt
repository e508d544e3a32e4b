/*
 * Inserts one blocked app through the view model's use case, then posts true; a thrown error skips
 * the post.
 */
package blockedapps

import app.blocker.model.ZalveTroLocalModel

class InsertBlockedAppsLambda(
    private val viewModel: BlockedAppsViewModel,
    private val blockedApp: ZalveTroLocalModel
) {
    suspend operator fun invoke() {
        viewModel.insertBlockedAppsUseCase(blockedApp)
        viewModel.completionEvent.postValue(true) // Bildirim gönder
    }
}
