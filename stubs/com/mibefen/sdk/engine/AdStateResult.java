// Stand-in for the ad-quality SDK (public API under com.mibefen.sdk): the verdict on an ad.
package com.mibefen.sdk.engine;

public enum AdStateResult {
    UNKNOWN,
    VERIFIED,
    BLOCKED
}
