package scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import com.jallania.applockpro.features.main.presentation.activity.MainActivity

/**
 * The compose design screen's counterpart of gesture.ThemeGestureListener: while the list
 * scrolls, the main screen's bottom sheet collapses so it does not cover the list.
 */
@Composable
fun ListScrollEffect(state: LazyListState) {
    val activity = LocalContext.current as? MainActivity
    LaunchedEffect(state, activity) {
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (scrolling) activity?.bottomSheetView?.collapseBottomSheet()
        }
    }
}
