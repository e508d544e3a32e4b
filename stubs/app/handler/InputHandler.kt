// Stand-in for an internal class of the support-chat SDK (not served): the handler an input
// event belongs to. Only the type is used.
package app.handler

class InputHandler
