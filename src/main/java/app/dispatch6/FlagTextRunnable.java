/*
 * Defers a Ha_2 call that takes the owner, a boolean and a string, all captured at construction;
 * mode 0 calls Ha_2.a and any other mode calls Ha_2.b.
 */
package app.dispatch6;

import com.inmobi.media.Ha_2;

public final class FlagTextRunnable implements Runnable {
    public final int mode;
    public final Ha_2 owner;
    public final boolean flag;
    public final String text;

    public FlagTextRunnable(Ha_2 owner, boolean flag, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ha_2.a(owner, flag, text);
                break;
            default:
                Ha_2.b(owner, flag, text);
                break;
        }
    }
}
