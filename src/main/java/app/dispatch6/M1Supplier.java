/*
 * Returns the result of a static m1_2 accessor on the stored source: mode 0 uses d, mode 1 uses e,
 * and any other mode falls back to a.
 */
package app.dispatch6;

import com.inmobi.media.m1_2;

import lambdas.ObjectSupplier;

public final class M1Supplier implements ObjectSupplier {
    public final int mode;
    public final m1_2 source;

    public M1Supplier(m1_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return m1_2.d(source);
            case 1:
                return m1_2.e(source);
            default:
                return m1_2.a(source);
        }
    }
}
