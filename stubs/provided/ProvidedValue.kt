// Stand-in for a library-internal value type (not served under this name): a value a provider
// hands out. Only the type is used.
package provided

class ProvidedValue
