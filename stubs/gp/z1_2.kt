// Stand-in for one kind of message content of the support-chat SDK (Zendesk messaging, not served);
// the program only tests an entry's content for this kind.
package gp

class z1_2
