/*
 * Stateless lt consumer that passes each value to bn_2.a when kind is 0, and to bn_2.b for any
 * other kind.
 */
package ads.dispatch;

import p.haeg.dashboard.bn_2;
import p.haeg.dashboard.lt;

public final class ValueConsumer implements lt {
    public final int kind;

    /**
     * No value is stored; only the kind decides which bn_2 method receives each input.
     */
    public ValueConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                bn_2.a(obj);
                return;
            default:
                bn_2.b(obj);
                return;
        }
    }
}
