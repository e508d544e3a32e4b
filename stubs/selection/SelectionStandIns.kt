// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// Compose text-field selection internals: the selection manager (TextFieldSelectionManager), the
// field state (LegacyTextFieldState), its text delegate and the layout-result proxy
// (TextLayoutResultProxy), plus the compiler's switch table for the handle enum. The public
// pieces they hold (TextFieldValue, Offset, OffsetMapping, TextLayoutResult) are the real classes.
@file:Suppress("ObjectPropertyName")
package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textfield.TextHandle

/** The field's text layout and where the inner text field sits inside the decoration box. */
class LayoutResultHolder(@JvmField val layout: TextLayoutResult) {
    /** Top-left of the inner text field in decoration-box coordinates. */
    var innerOffset: Offset = Offset.Zero

    /** Turns a decoration-box position into one relative to the inner text field. */
    fun toLocalPosition(position: Offset): Offset = position - innerOffset
}

class FieldDelegate(@JvmField val styledText: AnnotatedString? = null)

class FieldState(@JvmField val delegate: FieldDelegate = FieldDelegate()) {
    /** The last text layout of the field; null until it has been laid out. */
    @JvmField var result: LayoutResultHolder? = null

    fun layoutResult(): LayoutResultHolder? = result
}

class SelectionManager {
    @JvmField var fieldState: FieldState? = null

    /** The handle being dragged, or null. */
    @JvmField val handleState: MutableState<TextHandle?> = mutableStateOf(null)
    @JvmField var offsetMapping: OffsetMapping = OffsetMapping.Identity

    /** Current drag position in decoration-box coordinates; null when no drag is running. */
    var currentDragPosition: Offset? = null
    var value: TextFieldValue = TextFieldValue()

    fun dragPosition(): Offset? = currentDragPosition
    fun textValue(): TextFieldValue = value
}

object HandleMappings {
    @JvmField val `$EnumSwitchMapping$0`: IntArray = intArrayOf(1, 2, 3)
}
