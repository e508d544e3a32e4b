/*
 * Unpacks a native ad model into two typed slots, cast once at construction.
 */
package zendesk.messaging.ads;

import com.moloco.sdk.internal.publisher.nativead.model.g_2;

import kotlin.jvm.functions.Function1;

public final class NativeAdSlots {
    public final Function1 primary;
    public final AlertInIncorrectViewModel secondary;

    public NativeAdSlots(g_2 nativeAdModel) {
        // A value of the wrong type throws ClassCastException here, while null passes through the
        // cast.
        this.primary = (Function1) nativeAdModel.c;
        this.secondary = (AlertInIncorrectViewModel) nativeAdModel.d;
    }
}
