// Stand-in for the support-chat SDK's inset edges (the SDK is not served): which sides of a view
// take the system bars' insets as padding.
package edge

enum class InsetEdge { TOP, BOTTOM, HORIZONTAL }
