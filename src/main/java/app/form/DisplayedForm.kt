package app.form

/**
 * A displayed form and its fields.
 */
data class DisplayedForm(
    val formId: String,
    val fields: LinkedHashMap<Int, Any>
)
