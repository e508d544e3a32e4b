/*
 * Returns a value from na_2.a on the stored source: mode 0 passes the fixed label
 * "IncompleteLogFinalizer" to the two-argument overload, and any other mode calls the one-argument
 * form.
 */
package app.dispatch6;

import com.inmobi.media.na_2;

import lambdas.ObjectSupplier;

public final class NaSupplier implements ObjectSupplier {
    public final int mode;
    public final na_2 source;

    public NaSupplier(na_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return na_2.a(source, "IncompleteLogFinalizer");
            default:
                return na_2.a(source);
        }
    }
}
