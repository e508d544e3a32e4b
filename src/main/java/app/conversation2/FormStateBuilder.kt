/*
 * Builds a form state from a list of value sources. A fresh FormState is styled with the
 * constructor's layout values, then filled with one block per text, email or select source, plus
 * the constructor's callbacks, title and displayed-form map. Blocks keep the order of formFields.
 * Sources of other types are dropped, so there can be fewer blocks than sources, and none for an
 * empty list. Each block's state comes from its source: text fields use TextContentMapper, email
 * fields copy label, placeholder and email, and select fields use SelectContentMapper with index.
 */
package app.conversation2

import app.callbacks.SelectionCallback
import app.conversation.model.EmailBlock
import app.conversation.model.SelectBlock
import app.conversation.model.TextContent
import app.conversation.model.ValueSource
import app.form.EmailFieldState
import app.form.FormBlock
import app.form.FormEmailField
import app.form.FormSelectField
import app.form.FormState
import app.form.FormStyle
import app.form.FormTextField
import app.form.SelectFieldState
import app.form.TextFieldState
import app.handlers.FieldEventHandler
import app.util2.BaseEncoder

class FormStateBuilder(
    private val formFields: List<ValueSource>,
    private val onFormEvent: (Any?) -> Unit,
    private val onFieldEvent: (Any?) -> Unit,
    private val onFormDisplayedFieldsChanged: (Any?, Any?) -> Unit,
    private val mapOfDisplayedForm: Map<String, Any>,
    private val formTitle: String?,
    private val width: Int,
    private val height: Int,
    private val padding: Int,
    private val margin: Int,
    private val spacing: Int,
    private val columns: Int,
    private val rows: Int,
    private val gap: Int,
    private val maxLength: Int,
    private val required: Boolean,
    private val enabled: Boolean,
    private val index: Int
) : Function1<FormState, FormState> {
    override operator fun invoke(state: FormState): FormState {
        // The style is set on its own copy here; the final copy keeps it and adds the blocks and
        // callbacks.
        val styled = FormState().copy(
            style = FormStyle(width, height, padding, margin, spacing, columns, rows, gap, maxLength, required, enabled)
        )
        val blocks = java.util.ArrayList<FormBlock>()

        for (next in formFields) {
            val block: FormBlock? = when (next) {
                is TextContent -> {
                    // The same source goes to TextContentMapper twice: with 0 it becomes the
                    // field's state-change callback, and with 1 it fills the initial state, whose
                    // result must be a TextFieldState or the cast throws.
                    val textField = FormTextField(onStateChanged = TextContentMapper(next, 0))
                    // Requester name fields capitalize words without suggestions, other text fields capitalize sentences
                    textField.copy(state = TextContentMapper(next, 1).invoke(textField.state) as TextFieldState)
                        .copy(inputType = if (next.name == "dataCapture.systemField.requester.name") 532481 else 16385)
                }
                is EmailBlock -> {
                    val emailField = FormEmailField(
                        EmailFieldState(),
                        BaseEncoder(11),
                        BaseEncoder(12),
                        FieldEventHandler(next, 20),
                        BaseEncoder(24)
                    )
                    // The resulting state is built from a new EmailFieldState, so it replaces the
                    // one passed to the constructor above.
                    emailField.copy(
                        state = EmailFieldState().copy(label = next.label).copy(placeholder = next.placeholder)
                            .copy(text = next.email)
                    )
                }
                is SelectBlock -> {
                    val selectField = FormSelectField(
                        SelectFieldState(),
                        BaseEncoder(13),
                        BaseEncoder(14),
                        FieldEventHandler(next, 21),
                        BaseEncoder(24),
                        SelectionCallback(16)
                    )
                    // SelectContentMapper receives the builder's index; if it returns anything
                    // other than a SelectFieldState, the cast throws.
                    selectField.copy(state = SelectContentMapper(next, index, 0).invoke(selectField.state) as SelectFieldState)
                }
                else -> null
            }
            // A null block means the source was of an unsupported type.
            if (block != null) blocks.add(block)
        }
        // toList copies the working list, so the returned state does not share the ArrayList built
        // in this call.
        return styled.copy(
            blocks = blocks.toList(),
            onFormEvent = onFormEvent,
            onFieldEvent = onFieldEvent,
            onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged,
            mapOfDisplayedForm = mapOfDisplayedForm,
            formTitle = formTitle
        )
    }
}
