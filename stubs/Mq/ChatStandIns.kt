// Stand-in for a piece of the support-chat SDK (Zendesk messaging, not served): a quick-reply
// option; a is the id of the reply it offers.
package Mq

class a_2(val a: String, val b: String? = null)
