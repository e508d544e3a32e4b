// Stand-in for a library-internal store (not served under this name): a fixed number of values.
package app.store

class ValueStore(size: Int) {
    @JvmField val values = arrayOfNulls<Any>(size)
}
