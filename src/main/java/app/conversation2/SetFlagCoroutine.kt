/*
 * Passes the flag value straight to the view model's update call.
 */
package app.conversation2

suspend fun setFlag(conversationViewModel: ConversationViewModel, z: Boolean) {
    conversationViewModel.updateFlag(z)
}
