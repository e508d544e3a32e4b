package com.telmeto

import com.telmeto.log.Logger

/**
 * Sends the install payload and logs whether it was delivered.
 */
suspend fun deliverInstall(transport: Transport, bytes: ByteArray) {
    // The result is only logged; nothing here retries a failed send.
    val result = transport.sendBytes("install", bytes)
    Logger.d("Transport", "Install delivered: $result")
}
