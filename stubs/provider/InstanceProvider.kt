// Stand-in for a library-internal provider interface (not served under this name): hands out a
// value.
package provider

interface InstanceProvider {
    fun getProvidedValue(): Any? = null
}
