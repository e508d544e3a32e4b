/*
 * Supplies a value on demand by calling one of nineteen static Fj_2 accessors on the stored
 * source; mode picks the accessor and its result is returned unchanged as Object.
 */
package app.dispatch6;

import com.inmobi.media.Fj_2;

import lambdas.ObjectSupplier;

public final class FjSupplier implements ObjectSupplier {
    public final int mode;
    public final Fj_2 source;

    public FjSupplier(Fj_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The order is not alphabetical: modes 0 and 1 reach a and b, 2 through 9 reach l through
        // s, 10 through 17 reach c through j, and any other value falls to k. For example, mode 10
        // returns Fj_2.c(source) and mode 18 returns Fj_2.k(source).
        switch (mode) {
            case 0:
                return Fj_2.a(source);
            case 1:
                return Fj_2.b(source);
            case 2:
                return Fj_2.l(source);
            case 3:
                return Fj_2.m(source);
            case 4:
                return Fj_2.n(source);
            case 5:
                return Fj_2.o(source);
            case 6:
                return Fj_2.p(source);
            case 7:
                return Fj_2.q(source);
            case 8:
                return Fj_2.r(source);
            case 9:
                return Fj_2.s(source);
            case 10:
                return Fj_2.c(source);
            case 11:
                return Fj_2.d(source);
            case 12:
                return Fj_2.e(source);
            case 13:
                return Fj_2.f(source);
            case 14:
                return Fj_2.g(source);
            case 15:
                return Fj_2.h(source);
            case 16:
                return Fj_2.i(source);
            case 17:
                return Fj_2.j(source);
            default:
                return Fj_2.k(source);
        }
    }
}
