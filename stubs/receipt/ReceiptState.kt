// Stand-in for the support-chat SDK's message receipt states (the SDK is not served): where an
// outgoing message stands.
package receipt

enum class ReceiptState {
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED,
}
