// Stand-in for the support-chat SDK's realtime (Faye) client's error kinds that the tree's
// sync.SyncCallback names (the SDK is not served).
package sync

/** Why the realtime client reports an error. */
enum class SyncErrorCode {
    CLIENT_NOT_CONNECTED_ERROR,
    CLIENT_TRANSPORT_ERROR,
    CLIENT_SUBSCRIBE_FAILED_ERROR,
}
