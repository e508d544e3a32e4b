// Stand-in for a library-internal enum (not served under this name): the kind of a set of edge
// values. Only the constant the callers name.
package app.edges

enum class EdgeKind { DEFAULT }
