package zendesk.messaging.ads;

import com.moloco.sdk.internal.publisher.nativead.model.g_2;

import dm.e_2;

public final class NativeAdSlots {
    public final e_2 primary;
    public final AlertInIncorrectViewModel secondary;

    /**
     * Unchecked casts: other field types throw ClassCastException; null values pass through as
     * null.
     */
    public NativeAdSlots(g_2 nativeAdModel) {
        this.primary = (e_2) nativeAdModel.c;
        this.secondary = (AlertInIncorrectViewModel) nativeAdModel.d;
    }
}
