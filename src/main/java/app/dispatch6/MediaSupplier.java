/*
 * Defers a call on a stored xi_2 until invoke runs: kind 0 returns the result of xi_2.c for that
 * target, and any other kind returns xi_2.b.
 */
package app.dispatch6;

import com.inmobi.media.xi_2;

import kotlin.jvm.functions.Function0;

public final class MediaSupplier implements Function0 {
    public final int kind;
    public final xi_2 target;

    public MediaSupplier(int i, xi_2 target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return xi_2.c(this.target);
            default:
                return xi_2.b(this.target);
        }
    }
}
