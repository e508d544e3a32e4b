/*
 * Defers a static Ei_2 call that receives a Jo session, a Yi_2 request, an Fi_2 listener and an
 * xi_2 callback, all fixed at construction. Mode 0 selects Ei_2.b and any other mode selects
 * Ei_2.a; run passes the four references on as stored.
 */
package app.dispatch6;

import com.inmobi.media.Ei_2;
import com.inmobi.media.Fi_2;
import com.inmobi.media.Jo;
import com.inmobi.media.Yi_2;
import com.inmobi.media.xi_2;

public final class SessionRunnable implements Runnable {
    public final int mode;
    public final Jo session;
    public final Yi_2 request;
    public final Fi_2 listener;
    public final xi_2 callback;

    public SessionRunnable(Jo session, Yi_2 request, Fi_2 listener, xi_2 callback, int mode) {
        this.mode = mode;
        this.session = session;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Ei_2.b(session, request, listener, callback);
                break;
            default:
                Ei_2.a(session, request, listener, callback);
                break;
        }
    }
}
