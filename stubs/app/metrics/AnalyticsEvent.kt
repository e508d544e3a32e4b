// Stand-in for the support-chat SDK's tracked events (the SDK is not served); only the entry the tree
// names is here.
package app.metrics

enum class AnalyticsEvent { CONVERSATION_OPENED }
