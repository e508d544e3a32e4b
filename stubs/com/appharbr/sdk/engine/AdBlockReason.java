// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): why an ad was blocked.
// The stand-in never blocks one.
package com.appharbr.sdk.engine;

public enum AdBlockReason {
    UNKNOWN
}
