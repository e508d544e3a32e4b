/*
 * Defers a static Ha_2 call that takes the owner and two strings fixed at construction. The mode
 * mapping skips letter order: 0 calls a, 1 e, 2 b, 3 d, 4 f, and any other value c. Both strings
 * are passed in stored order, first then second.
 */
package app.dispatch6;

import com.inmobi.media.Ha_2;

public final class TwoTextRunnable implements Runnable {
    public final int mode;
    public final Ha_2 owner;
    public final String first;
    public final String second;

    public TwoTextRunnable(Ha_2 owner, String first, String second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ha_2.a(owner, first, second);
                break;
            case 1:
                Ha_2.e(owner, first, second);
                break;
            case 2:
                Ha_2.b(owner, first, second);
                break;
            case 3:
                Ha_2.d(owner, first, second);
                break;
            case 4:
                Ha_2.f(owner, first, second);
                break;
            default:
                Ha_2.c(owner, first, second);
                break;
        }
    }
}
