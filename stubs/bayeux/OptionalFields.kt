// Stand-in for an internal class of the support-chat SDK's Bayeux client (not served): the
// optional "ext" fields sent with a Bayeux message.
package bayeux

class OptionalFields(@JvmField val ext: Map<String, Any?>? = null)
