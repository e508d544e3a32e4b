/*
 * Lets send-stage handlers call the HttpSend sender while also acting as a coroutine scope.
 */
package client.plugins

import io.ktor.client.plugins.Sender
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SenderScope(
    val httpSendSender: Sender,
    override val coroutineContext: CoroutineContext
) : CoroutineScope
