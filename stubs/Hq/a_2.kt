// Stand-in for an internal class of the support-chat SDK (not served): one channel's name and its
// displayed fields by id.
package Hq

import zendesk.ui.android.conversation.form.DisplayedField

class a_2(@JvmField val a: Any?, @JvmField val b: Map<Int, DisplayedField>)
