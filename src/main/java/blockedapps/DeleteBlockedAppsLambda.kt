/*
 * Deletes one blocked app through the view model's use case; true is posted only once that suspend
 * call returns.
 */
package blockedapps

import app.blocker.model.ZalveTroLocalModel

class DeleteBlockedAppsLambda(
    private val viewModel: BlockedAppsViewModel,
    private val blockedApp: ZalveTroLocalModel
) {
    suspend operator fun invoke() {
        viewModel.deleteBlockedAppsUseCase(blockedApp)
        viewModel.completionEvent.postValue(true) // Bildirim gönder
    }
}
