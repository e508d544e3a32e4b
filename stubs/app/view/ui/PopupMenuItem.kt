// Stand-in for the support-chat SDK's drop-down menu item of a text cell (the SDK is not served):
// only the label the long-click menu shows.
package app.view.ui

class PopupMenuItem(@JvmField val label: String)
