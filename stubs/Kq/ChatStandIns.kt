// Stand-in for a piece of the support-chat SDK (Zendesk messaging, not served): the retry action of
// the load-more cell; it hands the click to the retry handler a.
package Kq

import Lp.v_2

class d_2(val a: v_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        a.a()
        return Unit
    }
}
