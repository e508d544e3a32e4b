// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the load-more
// retry handler and a conversation row holding its colours.
package Lp

import bq.q_2

/** Retries loading older messages. */
fun interface v_2 {
    fun a()
}

/** A conversation row: e its colours. */
class E_2(val e: q_2)
