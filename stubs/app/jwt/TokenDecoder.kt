// Stand-in for the support-chat SDK's JWT decoder (the SDK is not served): reads the user id
// (external_id) of a JWT's payload; the result holds the failure when the token can't be read.
package app.jwt

import app.token.TokenPayload
import java.util.Base64
import org.json.JSONObject

class TokenDecoder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun decode(jwt: String): Result<TokenPayload> = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))
        TokenPayload(JSONObject(payload).getString("external_id"))
    }
}
