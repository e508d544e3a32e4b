/*
 * Single-argument Kotlin function that routes its input to one of two overloads of the owner's a
 * method, picking the argument type by kind.
 */
package ads.dispatch;

import com.appharbr.sdk.engine.features.clickthreshold.ClickThresholdData;

import kotlin.jvm.functions.Function1;

import p.haeg.dashboard.x1_2;

public final class ConverterFunction implements Function1 {
    public final int kind;

    public final x1_2 owner;

    public ConverterFunction(x1_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the input to Long and any other kind casts it to ClickThresholdItem, so a
        // mismatched input throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.owner.a((Long) obj);
            default:
                return this.owner.a((ClickThresholdData.ClickThresholdItem) obj);
        }
    }
}
