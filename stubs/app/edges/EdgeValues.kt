// Stand-in for a library-internal value class (not served under this name): four edge values of
// one kind.
package app.edges

class EdgeValues(val kind: EdgeKind, val left: Int, val top: Int, val right: Int, val bottom: Int)
