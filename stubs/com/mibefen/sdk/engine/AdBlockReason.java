// Stand-in for the ad-quality SDK (public API under com.mibefen.sdk): why an ad was blocked.
// The stand-in never blocks one.
package com.mibefen.sdk.engine;

public enum AdBlockReason {
    UNKNOWN
}
