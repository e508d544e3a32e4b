/*
 * Defers a static Ha_2 call that takes the owner and one string, both fixed at construction; mode
 * 0 calls c, mode 1 calls b, and any other value calls a.
 */
package app.dispatch6;

import com.inmobi.media.Ha_2;

public final class TextRunnable implements Runnable {
    public final int mode;
    public final Ha_2 owner;
    public final String text;

    public TextRunnable(Ha_2 owner, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ha_2.c(owner, text);
                break;
            case 1:
                Ha_2.b(owner, text);
                break;
            default:
                Ha_2.a(owner, text);
                break;
        }
    }
}
