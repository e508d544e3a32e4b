/*
 * Runs one of two static m1_2 methods on the stored source: mode 0 calls c and every other mode
 * calls b.
 */
package app.dispatch6;

import com.inmobi.media.m1_2;

public final class M1Runnable implements Runnable {
    public final int mode;
    public final m1_2 source;

    public M1Runnable(m1_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                m1_2.c(source);
                break;
            default:
                m1_2.b(source);
                break;
        }
    }
}
