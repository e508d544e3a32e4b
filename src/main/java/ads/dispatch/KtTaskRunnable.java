/*
 * Runnable that stores four collaborators and, when run, passes them unchanged to one of three
 * static kt methods chosen by the kind code.
 */
package ads.dispatch;

import p.haeg.dashboard.e7_2;
import p.haeg.dashboard.jt;
import p.haeg.dashboard.kt;
import p.haeg.dashboard.lt;

public final class KtTaskRunnable implements Runnable {
    public final int kind;
    public final kt first;
    public final e7_2 second;
    public final lt listener;
    public final jt third;

    public KtTaskRunnable(kt first, e7_2 second, lt listener, jt third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.listener = listener;
        this.third = third;
    }

    @Override
    public final void run() {
        // Kind 0 calls c, kind 1 calls d, and every other value, for example 2, calls a; all three
        // receive the arguments in the same order.
        switch (this.kind) {
            case 0:
                kt.c(this.first, this.second, this.listener, this.third);
                return;
            case 1:
                kt.d(this.first, this.second, this.listener, this.third);
                return;
            default:
                kt.a(this.first, this.second, this.listener, this.third);
                return;
        }
    }
}
