package app.lock.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Watches the lock list's scrolling: a scroll closes the keyboard and takes the focus off the
 * search field above the list.
 */
@Composable
fun ListStateObserver(listState: LazyListState) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrolling = listState.isScrollInProgress
    LaunchedEffect(scrolling) {
        if (scrolling) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    }
}
