/*
 * Abstract base that decides once, when the class is initialised, whether the build's manufacturer
 * and model match a fixed device pair.
 */
package media.player;

import crypto.AlertInIncorrectViewModel;

import utils.ResetCallback;

public abstract class AmazonFireTvDevice implements AlertInIncorrectViewModel {

    public static final boolean isAmazonFireTv;

    static {
        final String manufacturer = ResetCallback.manufacturer;
        final boolean amazonFireTv;
        // The constant comes first in each equals call, so a null manufacturer or model simply
        // gives false. The model must exactly equal one of the two codes.
        if ("Amazon".equals(manufacturer)) {
            String model = ResetCallback.model;
            amazonFireTv = "AFTM".equals(model) || "AFTB".equals(model);
        } else {
            amazonFireTv = false;
        }
        isAmazonFireTv = amazonFireTv;
    }
}
