/*
 * Suspends for 500 ms without blocking the thread, then dismisses the dialog.
 */
package app.settings.listeners

import kotlinx.coroutines.delay

class DismissDialogAfterDelayTwo(
    private val dialog: FakeAppIconDialog
) {
    suspend fun dismissAfterDelay() {
        delay(500)
        dialog.dismiss()
    }
}
