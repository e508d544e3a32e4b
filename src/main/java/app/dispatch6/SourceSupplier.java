/*
 * Supplies a value derived from one Zc_2 source by handing it to a static a method on one of four
 * different types. Mode 0 uses Aj_2, 1 uses Lc_2, 2 uses V5_2, and any other value uses g3_2.
 */
package app.dispatch6;

import com.inmobi.media.Aj_2;
import com.inmobi.media.Lc_2;
import com.inmobi.media.V5_2;
import com.inmobi.media.Zc_2;
import com.inmobi.media.g3_2;

import lambdas.ObjectSupplier;

public final class SourceSupplier implements ObjectSupplier {
    public final int mode;
    public final Zc_2 source;

    public SourceSupplier(Zc_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Aj_2.a(source);
            case 1:
                return Lc_2.a(source);
            case 2:
                return V5_2.a(source);
            default:
                return g3_2.a(source);
        }
    }
}
