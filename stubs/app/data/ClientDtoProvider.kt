// Stand-in for the support-chat SDK's provider of this install's client (the SDK is not served):
// the client the REST bodies carry, under the integration it talks for, with its push token.
package app.data

import app.BuildConfig
import app.dto.ClientDto

class ClientDtoProvider {
    fun create(integrationId: String, id: String, pushToken: String?): ClientDto =
        ClientDto(id = id, integrationId = integrationId, pushNotificationToken = pushToken, appVersion = BuildConfig.VERSION_NAME)
}
