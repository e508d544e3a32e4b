/*
 * Static lookup from OfferType ordinals to switch case numbers, giving FIRST_OFFER, SECOND_OFFER
 * and THIRD_OFFER 2, 3 and 4; the array has one slot per constant, and a slot that nothing assigns
 * stays 0.
 */
package app.premium;

import offers.OfferType;

public abstract class OfferEnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Constants missing at runtime are skipped
    static {
        int[] mapping = new int[OfferType.values().length];
        try {
            OfferType firstOffer = OfferType.FIRST_OFFER;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OfferType.FIRST_OFFER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OfferType.SECOND_OFFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OfferType.THIRD_OFFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
