// Stand-in for a piece of the support-chat SDK (Zendesk messaging, not served): a rendering whose
// action c runs when it is triggered; a() gives a builder holding the same action.
package nq

class b_2(builder: Builder) {
    val c: (() -> Any?)? = builder.c

    fun a(): Builder = Builder().also { it.c = c }

    class Builder {
        var c: (() -> Any?)? = null
    }
}
