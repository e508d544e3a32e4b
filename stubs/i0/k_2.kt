// Stand-in for a Compose-internal class (R8 name i0.k_2) that the program's dispatcher calls with a
// new index: c(index) runs the index handler the holder was created with and returns its result.
package i0

class k_2(private val onIndex: (Int) -> Any?) {
    fun c(index: Int): Any? = onIndex(index)
}
