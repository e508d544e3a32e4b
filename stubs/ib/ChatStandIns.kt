// Stand-in for a piece of the support-chat SDK (Zendesk messaging, not served): the builder an
// image cell's rendering is made from; kind tells which component's builder it is.
package ib

class c_2(val kind: Int) {
    var c: Any? = null
    var i: Any? = null
    var e: Int = 0
    var f: Int = 0
    var h: Int = 0
}
