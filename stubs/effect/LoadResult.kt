// Stand-in for the support-chat SDK's internal effect of the same role (the SDK is not served):
// the outcome of one call, read by the event mappers (ActionDispatcher, SettingsCallback).
package effect

import action.ConversationKitResult

class LoadResult(val result: ConversationKitResult<Any?>)
