/*
 * Defers a call on a stored Qd_2 until invoke runs: kind 0 returns Qd_2.a(target), any other kind
 * returns Qd_2.b(target), and the result is passed back unchanged.
 */
package app.dispatch6;

import com.inmobi.media.Qd_2;

import kotlin.jvm.functions.Function0;

public final class QdSupplier implements Function0 {
    public final int kind;
    public final Qd_2 target;

    public QdSupplier(Qd_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Qd_2.a(this.target);
            default:
                return Qd_2.b(this.target);
        }
    }
}
