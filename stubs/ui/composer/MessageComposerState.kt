// Stand-in for the support-chat SDK's message composer state (the SDK is not served); the
// program's dispatchers only pass it through.
package ui.composer

class MessageComposerState
