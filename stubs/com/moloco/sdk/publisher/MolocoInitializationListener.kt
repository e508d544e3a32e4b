// Stand-in for the Moloco ads SDK's public init callback (not served).
package com.moloco.sdk.publisher

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}
