/*
 * Wraps one of three static calls on xa_2 as a Runnable that passes only the stored target: kind 0
 * calls b, kind 1 calls c, and any other kind calls a.
 */
package app.dispatch6;

import com.inmobi.media.xa_2;

public final class TargetTask implements Runnable {
    public final int kind;
    public final xa_2 target;

    public TargetTask(xa_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                xa_2.b(this.target);
                return;
            case 1:
                xa_2.c(this.target);
                return;
            default:
                xa_2.a(this.target);
                return;
        }
    }
}
