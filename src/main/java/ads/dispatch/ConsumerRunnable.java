/*
 * Runnable that hands a stored consumer and value to one of three static kt methods when run,
 * chosen by the kind code.
 */
package ads.dispatch;

import p.haeg.dashboard.kt;
import p.haeg.dashboard.lt;

public final class ConsumerRunnable implements Runnable {
    public final int kind;
    public final lt consumer;
    public final Object value;

    public ConsumerRunnable(lt consumer, Object value, int i) {
        this.kind = i;
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 map to b and c; every other value, such as 2 or -1, falls through to a.
        switch (this.kind) {
            case 0:
                kt.b(this.consumer, this.value);
                return;
            case 1:
                kt.c(this.consumer, this.value);
                return;
            default:
                kt.a(this.consumer, this.value);
                return;
        }
    }
}
