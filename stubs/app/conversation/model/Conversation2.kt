// Stand-in for the support-chat SDK's conversation summary that the conversation list maps to rows
// (the SDK is not served); it has no members the tree calls.
package app.conversation.model

class Conversation2
