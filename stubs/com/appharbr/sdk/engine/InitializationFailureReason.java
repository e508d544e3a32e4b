// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): why initialization failed. The stand-in never fails.
package com.appharbr.sdk.engine;

public enum InitializationFailureReason {
    UNKNOWN("Unknown reason");

    private final String readableHumanReason;

    InitializationFailureReason(String readableHumanReason) {
        this.readableHumanReason = readableHumanReason;
    }

    public String getReadableHumanReason() {
        return readableHumanReason;
    }
}
