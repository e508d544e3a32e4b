/*
 * Defers a call on a stored Rc_2 until invoke runs; the mapping is the reverse of the letter
 * order, so kind 0 returns Rc_2.b(target) and any other kind returns Rc_2.a(target).
 */
package app.dispatch6;

import com.inmobi.media.Rc_2;

import kotlin.jvm.functions.Function0;

public final class RcSupplier implements Function0 {
    public final int kind;
    public final Rc_2 target;

    public RcSupplier(Rc_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Rc_2.b(this.target);
            default:
                return Rc_2.a(this.target);
        }
    }
}
