/*
 * Returns on demand the result of one of eight static Ie_2 calls on the stored source, chosen by
 * mode.
 */
package app.dispatch6;

import com.inmobi.media.Ie_2;

import lambdas.ObjectSupplier;

public final class IeSupplier implements ObjectSupplier {
    public final int mode;
    public final Ie_2 source;

    public IeSupplier(Ie_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The mapping is out of letter order: 0 goes to g, 1 to c, 2 to e, 3 to h, 4 to b, 5 to a
        // and 6 to f, and any other value, 7 included, goes to d.
        switch (mode) {
            case 0:
                return Ie_2.g(source);
            case 1:
                return Ie_2.c(source);
            case 2:
                return Ie_2.e(source);
            case 3:
                return Ie_2.h(source);
            case 4:
                return Ie_2.b(source);
            case 5:
                return Ie_2.a(source);
            case 6:
                return Ie_2.f(source);
            default:
                return Ie_2.d(source);
        }
    }
}
