// Stand-in for the support-chat SDK's conversation screen host (the SDK is not served): it holds
// the screen's view model.
package app.conversation2

class ConversationScreenHost(val viewModel: Any?)
