/*
 * Single-argument Kotlin function that forwards its input to one of two overloads of the y1_2
 * owner's a method, chosen by kind.
 */
package ads.dispatch;

import com.appharbr.sdk.engine.features.clickthreshold.ClickThresholdData;

import kotlin.jvm.functions.Function1;

import p.haeg.dashboard.y1_2;

public final class ItemConverterFunction implements Function1 {
    public final int kind;

    public final y1_2 owner;

    public ItemConverterFunction(y1_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts the input to Long; any other kind casts to ClickThresholdItem, and a wrong
        // input type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.owner.a((Long) obj);
            default:
                return this.owner.a((ClickThresholdData.ClickThresholdItem) obj);
        }
    }
}
