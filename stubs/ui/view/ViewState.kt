// Stand-in for the support-chat SDK's view state (the SDK is not served); the program's
// dispatchers only pass it through.
package ui.view

class ViewState
