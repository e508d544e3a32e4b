// Stand-in for the support-chat SDK's messaging-screen navigation setting (the SDK is not served): it
// is read from the screen's saved state as JSON.
package app.messaging.screen

import kotlinx.serialization.Serializable

@Serializable
class NavigationLogic
