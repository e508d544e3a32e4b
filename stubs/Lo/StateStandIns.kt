// Stand-ins for internal classes of the support-chat SDK (not served): the conversation screen's
// state, with the state where a new conversation is wanted.
package Lo

open class o_2

class n_2 : o_2()
