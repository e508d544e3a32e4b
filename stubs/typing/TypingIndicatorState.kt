// Stand-in for a piece of the support-chat SDK's UI (Zendesk, not served): the typing indicator's
// state, its two colours.
package typing

data class TypingIndicatorState(val primaryValue: Int, val secondaryValue: Int)
