/*
 * Maps form value sources to form data in one of two modes chosen by kind. Kind 0 creates a
 * RenderingBuilder, sets its state by running a kind-1 mapper over the same items on the builder's
 * state, and wraps the builder in a FormFieldsRendering. Kind 1 turns each item into a label and
 * value pair, keeping item order, and packs the pairs with the form id, version and
 * displayed-field count.
 */
package app.conversation2

import app.conversation.model.EmailBlock
import app.conversation.model.SelectBlock
import app.conversation.model.TextContent
import app.conversation.model.ValueSource
import app.form.FormFieldItem
import app.form.FormFields
import app.form.FormFieldsRendering
import app.rendering.RenderingBuilder

class FormStateMapper(
    private val items: List<ValueSource>,
    private val formId: Int,
    private val formVersion: Int,
    private val displayedFields: Int,
    private val kind: Int
) : Function1<Any?, Any> {
    override operator fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                value as FormFieldsRendering
                val builder = RenderingBuilder(10)
                builder.state = FormStateMapper(items, formId, formVersion, displayedFields, 1).invoke(builder.state) as FormFields
                return FormFieldsRendering(builder)
            }
            else -> {
                value as FormFields
                val result = items.map { item ->
                    val label = item.label()
                    // Text items give their text and email items their address. Select items give
                    // the label of their first option, or an empty string when there are no
                    // options; for example, options A and B give A. Any other type throws.
                    val fieldValue: String = when (item) {
                        is TextContent -> item.text
                        is EmailBlock -> item.email
                        is SelectBlock -> item.options.firstOrNull()?.label ?: ""
                        else -> throw NoWhenBranchMatchedException()
                    }
                    FormFieldItem(label, fieldValue)
                }

                return FormFields(formId, formVersion, displayedFields, result)
            }
        }
    }
}
