/*
 * Adapts a one-argument Kotlin function to two static calls on Se_2, picked by the kind fixed at
 * construction: 0 routes to a, any other value to b.
 */
package app.dispatch6;

import com.inmobi.media.Se_2;

import kotlin.jvm.functions.Function1;

public final class BooleanFunction implements Function1 {
    public final int kind;
    public final Se_2 target;

    public BooleanFunction(Se_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; null or another type throws here, before either call
        // runs.
        boolean value = (Boolean) obj;
        switch (this.kind) {
            case 0:
                return Se_2.a(this.target, value);
            default:
                return Se_2.b(this.target, value);
        }
    }
}
