/*
 * Defers a static one-argument Ha_2 call for the stored owner; mode 0 runs b, mode 1 runs c, and
 * any other value, negatives included, runs a.
 */
package app.dispatch6;

import com.inmobi.media.Ha_2;

public final class OwnerRunnable implements Runnable {
    public final int mode;
    public final Ha_2 owner;

    public OwnerRunnable(Ha_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ha_2.b(owner);
                break;
            case 1:
                Ha_2.c(owner);
                break;
            default:
                Ha_2.a(owner);
                break;
        }
    }
}
