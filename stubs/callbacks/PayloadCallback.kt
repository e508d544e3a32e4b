// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// a callback that takes a lazy-layout payload. Only the member DispatchLambda2 calls.
package callbacks

import lazylayout.Payload

fun interface PayloadCallback {
    fun invoke(payload: Payload?)
}
