/*
 * Runnable that passes the stored loader to one of two static ld_2$a methods, chosen by the kind
 * code set at construction.
 */
package ads.dispatch;

import p.haeg.w.ld_2$a;

public final class AdLoaderRunnable implements Runnable {
    public final int kind;
    public final ld_2$a loader;

    public AdLoaderRunnable(ld_2$a loader, int i) {
        this.kind = i;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Kind 0 calls b; any other kind calls a.
        switch (this.kind) {
            case 0:
                ld_2$a.b(this.loader);
                return;
            default:
                ld_2$a.a(this.loader);
                return;
        }
    }
}
