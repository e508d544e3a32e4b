/*
 * Returns a value from a static so_2 call on the stored source when invoked; mode 0 uses so_2.a
 * and every other mode uses so_2.b.
 */
package app.dispatch6;

import com.inmobi.media.so_2;

import lambdas.ObjectSupplier;

public final class SoSupplier implements ObjectSupplier {
    public final int mode;
    public final so_2 source;

    public SoSupplier(so_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return so_2.a(source);
            default:
                return so_2.b(source);
        }
    }
}
