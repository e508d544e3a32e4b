// Stand-ins for the support-chat SDK's message-list accessibility tasks (the SDK is not served):
// j_2 is the delayed announcement, k_2 the layout listener that waits for the list to be laid out;
// kind tells which of the two announcements they make. There is no conversation to announce.
package Pp

import android.view.View
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

class j_2(val view: MessageLogView, val kind: Int) : Runnable {
    override fun run() {}
}

class k_2(val view: MessageLogView, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {}
}
