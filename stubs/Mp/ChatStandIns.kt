// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): a help-article
// result (loaded u_2 or failed s_2) with the colours d of the sheet and the articles b found.
package Mp

/** The sheet's colours and flags, as the article view state takes them. */
class Colors(val a: Int, val k: Int, val l: Int, val m: Int, val n: Int, val q: Int)

class u_2(val b: Collection<Any?>, val d: Colors)

class s_2(val b: Collection<Any?>, val d: Colors)
