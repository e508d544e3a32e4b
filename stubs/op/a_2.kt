// Stand-in for a value of the support-chat SDK (Zendesk messaging, not served) that its listeners
// receive; the program only hands it on to the listener.
package op

class a_2
