// Stand-in for the support-chat SDK's shown form field (the SDK is not served): the field's index
// b in the form and the value c it currently shows.
package zendesk.ui.android.conversation.form

data class DisplayedField(val b: Int, val c: String)
