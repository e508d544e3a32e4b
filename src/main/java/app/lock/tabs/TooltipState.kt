package app.lock.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The lock list's tooltip: whether it shows and its text. The screen shows it; LockTooltip fills
 * the text (app.dispatch5.TextUpdateAction) and hides it after its time (DelayedHideAction).
 */
class TooltipState {
    val visible: MutableState<Boolean> = mutableStateOf(false)
    val text: MutableState<String> = mutableStateOf("")

    fun setVisible(value: Boolean) {
        visible.value = value
    }

    fun show() = setVisible(true)
}
