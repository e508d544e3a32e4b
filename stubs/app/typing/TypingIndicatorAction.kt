// Stand-in for the support-chat SDK's typing-indicator action (the SDK is not served): the base of
// app.conversation2.TypingStart and TypingStop, each naming the conversation the user types in.
package app.typing

abstract class TypingIndicatorAction
