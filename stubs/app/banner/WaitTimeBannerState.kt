// Stand-in for the support-chat SDK's wait-time banner state (the SDK is not served).
package app.banner

sealed class WaitTimeBannerState {
    object Hidden : WaitTimeBannerState()
}
