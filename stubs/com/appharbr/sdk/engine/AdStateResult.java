// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): the verdict on an ad.
package com.appharbr.sdk.engine;

public enum AdStateResult {
    UNKNOWN,
    VERIFIED,
    BLOCKED
}
