/*
 * Maps one argument to a result using the stored m1_2 owner. Modes 0 and 1 expect a W and call
 * i1_2.a or k1.a; any other mode expects an i6_2 and calls m1_2.a. A param of the wrong type
 * throws ClassCastException.
 */
package app.dispatch6;

import com.inmobi.media.i1_2;
import com.inmobi.media.i6_2;
import com.inmobi.media.k1;
import com.inmobi.media.m1_2;

import lambdas.ObjectFunction;

public final class TransformDispatcher implements ObjectFunction {
    public final int mode;
    public final m1_2 owner;

    public TransformDispatcher(m1_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param) {
        switch (mode) {
            case 0:
                return i1_2.a(owner, (com.inmobi.media.W) param);
            case 1:
                return k1.a(owner, (com.inmobi.media.W) param);
            default:
                return m1_2.a(owner, (i6_2) param);
        }
    }
}
