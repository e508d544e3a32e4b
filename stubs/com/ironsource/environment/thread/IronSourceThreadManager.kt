// Stand-in for the ironSource SDK's thread manager (not served): runs a task and releases the
// latch a caller waits on (androidx.room.CallbackRunnable case 13).
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

object IronSourceThreadManager {
    @JvmStatic fun b(task: Runnable, latch: CountDownLatch) {
        try {
            task.run()
        } finally {
            latch.countDown()
        }
    }
}
