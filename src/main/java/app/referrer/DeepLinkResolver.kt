package app.referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the install referrer string through the Play Install Referrer library. Null when the
 * store service is unavailable or answers with an error.
 */
class DeepLinkResolver {

    suspend fun readInstallReferrer(context: Context): String? =
        suspendCancellableCoroutine { continuation ->
            val client = InstallReferrerClient.newBuilder(context.applicationContext).build()
            continuation.invokeOnCancellation { client.endConnection() }
            client.startConnection(
                object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        val referrer =
                            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                                try {
                                    client.installReferrer.installReferrer
                                } catch (_: Exception) {
                                    null
                                }
                            } else {
                                null
                            }
                        client.endConnection()
                        if (continuation.isActive) continuation.resume(referrer)
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        client.endConnection()
                        if (continuation.isActive) continuation.resume(null)
                    }
                },
            )
        }
}
