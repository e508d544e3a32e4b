// Stand-in for the support-chat SDK's message source (the SDK is not served): where a sent text came
// from; only the entry the tree names is here.
package app.conversation2

enum class MessageSource {
    INPUT_FIELD
}
