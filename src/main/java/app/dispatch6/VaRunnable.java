/*
 * Runs a static va_2 method on the stored owner: mode 0 calls a, 1 calls b, 2 calls c, and any
 * other value, negatives included, calls e.
 */
package app.dispatch6;

import com.inmobi.media.va_2;

public final class VaRunnable implements Runnable {
    public final int mode;
    public final va_2 owner;

    public VaRunnable(va_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                va_2.a(owner);
                break;
            case 1:
                va_2.b(owner);
                break;
            case 2:
                va_2.c(owner);
                break;
            default:
                va_2.e(owner);
                break;
        }
    }
}
