// Stand-in for a piece of the support-chat SDK (Zendesk messaging, not served): the load state of
// a help article.
package xq

enum class c_2 { IDLE, LOADING, FAILED }
