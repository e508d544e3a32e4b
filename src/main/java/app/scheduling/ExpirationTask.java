/*
 * Runnable that, when run, calls onExpired on an ExpirationHandler.Listener unless its cancelled
 * flag has already been set. The flag is an AtomicBoolean, so another thread can cancel before run
 * starts. The listener is looked up fresh on every run.
 */
package app.scheduling;

import io.bidmachine.ExpirationHandler;
import io.bidmachine.W;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExpirationTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    // Notifies the expiration listener unless the task was cancelled
    @Override
    public final void run() {
        // Cancellation is checked only on entry. Setting the flag after this read does not stop a
        // notification already under way.
        if (cancelled.get()) {
            return;
        }
        // The cast means run works only when the object is also of type W. If the c reference
        // yields null, run returns without notifying anyone.
        ExpirationHandler.Listener listener = (ExpirationHandler.Listener) ((W) this).c.get();
        if (listener != null) {
            listener.onExpired();
        }
    }
}
