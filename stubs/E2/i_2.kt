// Stand-in for a merged posted task (R8 merged several lambdas into one class; kind picks the body)
// whose classes are not served. Kind 5 is the support-chat SDK's second scroll of the message list:
// it scrolls the layout manager a to position b once the pending layout has run. Other kinds
// belong to code that is not rebuilt and do nothing.
package E2

import androidx.recyclerview.widget.LinearLayoutManager

class i_2(val a: Any?, val b: Any?, val c: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) {
            (a as LinearLayoutManager).scrollToPosition(b as Int)
        }
    }
}
