// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): an image cell's
// state with its styles v, and the host that gives the image its address.
package Jq

/** The image host: a is the base address relative image addresses are resolved against; b a second address, if any. */
class e_2(val a: String?, val b: String? = null)

/** An image cell's state: v its colours. */
class g_2(val v: Styles) {
    /** b: background colour, c: text colour, d: inbound/outbound colour; a receives a copied text. */
    class Styles(val b: Int, val c: Int, val d: Int, val a: ((String) -> Unit)? = null)

    companion object {
        /** The image address resolved against the host; an absolute address stays as it is. */
        @JvmStatic
        fun e(host: e_2, state: g_2, image: Any?): Any? {
            val path = image as? String ?: return image
            val base = host.a
            return if (base == null || path.contains("://")) path else base.trimEnd('/') + "/" + path.trimStart('/')
        }
    }
}
