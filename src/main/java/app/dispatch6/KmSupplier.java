/*
 * Produces a value by calling one of fifteen static km_2 accessors on the stored source, chosen by
 * mode when invoke runs.
 */
package app.dispatch6;

import com.inmobi.media.km_2;

import lambdas.ObjectSupplier;

public final class KmSupplier implements ObjectSupplier {
    public final int mode;
    public final km_2 source;

    public KmSupplier(km_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Modes map out of letter order: 0 e, 1 b, 2 j, 3 n, 4 c, 5 k, 6 o, 7 l, 8 m, 9 i, 10 a,
        // 11 f, 12 d and 13 g; any other value falls to h.
        switch (mode) {
            case 0:
                return km_2.e(source);
            case 1:
                return km_2.b(source);
            case 2:
                return km_2.j(source);
            case 3:
                return km_2.n(source);
            case 4:
                return km_2.c(source);
            case 5:
                return km_2.k(source);
            case 6:
                return km_2.o(source);
            case 7:
                return km_2.l(source);
            case 8:
                return km_2.m(source);
            case 9:
                return km_2.i(source);
            case 10:
                return km_2.a(source);
            case 11:
                return km_2.f(source);
            case 12:
                return km_2.d(source);
            case 13:
                return km_2.g(source);
            default:
                return km_2.h(source);
        }
    }
}
