// Stand-in for a piece of the support-chat SDK's form UI (Zendesk, not served): the input state of
// a select field, the options the user picked.
package app.form

data class SelectInputState(val selectedOptions: List<SelectOption>)
