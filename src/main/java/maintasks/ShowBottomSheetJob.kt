package maintasks

import app.main.dispatch.handleBottomSheetClick
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel

/**
 * The main screen's job for a picked bottom-sheet item: opens what [model] stands for (after the
 * sheet's short delay), run in the fragment's view lifecycle. The continuation argument of the
 * lowered form is unused.
 */
class ShowBottomSheetJob(
    val model: BottomSheetModel,
    val fragment: MainFragment,
    val activity: MainActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handleBottomSheetClick(model, fragment, activity)
    }
}
