// Stand-in for the support-chat SDK's web-socket listener (not served): the stand-in does not
// react to socket events.
package f2

import okhttp3.WebSocketListener

class a_2(@JvmField val owner: Any?, @JvmField val kind: Int) : WebSocketListener()
