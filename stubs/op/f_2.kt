// Stand-in for the support-chat SDK's message direction (the SDK is not served).
package op

enum class f_2 { INBOUND, OUTBOUND }
