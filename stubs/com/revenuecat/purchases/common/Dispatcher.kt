// Stand-in for the RevenueCat SDK's dispatcher (not served): runs a queued command unless the
// dispatcher was closed (androidx.room.CallbackRunnable case 25). Billing answers unpaid.
package com.revenuecat.purchases.common

class Dispatcher {
    @Volatile var closed = false

    companion object {
        @JvmStatic fun a(command: Runnable, dispatcher: Dispatcher) {
            if (!dispatcher.closed) command.run()
        }
    }
}
