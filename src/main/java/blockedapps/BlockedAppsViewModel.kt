/*
 * Exposes the blocked-app use cases publicly so the insert and delete lambda classes can call
 * them, and a one-shot event they post to afterwards.
 */
package blockedapps

import android.content.Context
import androidx.lifecycle.ViewModel
import query.GetAllBlockedAppsUseCase
import usecase.DeleteBlockedAppsUseCase
import usecase.InsertBlockedAppsUseCase
import tr.com.sytavex.common.extension.SingleLiveEvent

class BlockedAppsViewModel(
    private val context: Context,
    val getAllBlockedAppsUseCase: GetAllBlockedAppsUseCase,
    val insertBlockedAppsUseCase: InsertBlockedAppsUseCase,
    val deleteBlockedAppsUseCase: DeleteBlockedAppsUseCase
) : ViewModel() {

    // Silme veya ekleme işlemi tamamlandığında bildirim sağlayan LiveData
    private val _completionEvent = SingleLiveEvent<Boolean>()
    /**
     * Typed as SingleLiveEvent rather than LiveData, so outside classes can post values.
     */
    val completionEvent: SingleLiveEvent<Boolean> get() = _completionEvent
}
