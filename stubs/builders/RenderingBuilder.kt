// Stand-in for a piece of the support-chat SDK's UI (Zendesk, not served): the builder a
// component's rendering is made from, with its state and click action. kind tells which
// component's builder it is.
package builders

class RenderingBuilder(val kind: Int) {
    var state: Any? = null
    var onClick: Function1<Any?, Any?>? = null
}
