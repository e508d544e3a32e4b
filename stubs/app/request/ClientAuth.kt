// Stand-in for the support-chat SDK's login body (the SDK is not served): the client, the host
// app's user id, and the client id and signature of a signed login when there is one.
package app.request

import app.dto.ClientDto
import kotlinx.serialization.Serializable

@Serializable
class ClientAuth(val client: ClientDto, val userId: String, val clientId: String?, val signature: String?)
