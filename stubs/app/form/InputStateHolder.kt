// Stand-in for a piece of the support-chat SDK's form UI (Zendesk, not served): a form field's
// rendering, which holds the field's current input state.
package app.form

class InputStateHolder(val state: Any?)
