/*
 * Immutable value pairing available and total byte counts, with equality and hashing based on both
 * fields.
 */
package com.moloco.sdk.internal.utils;

public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    public String toString() {
        return "StorageInfo(availableBytes=" + availableBytes + ", totalBytes=" + totalBytes + ')';
    }

    public boolean equals(Object other) {
        if (StorageInfo.this == other) return true;
        // The class is final, so this test matches only StorageInfo itself.
        if (!(other instanceof StorageInfo)) return false;

        StorageInfo info = (StorageInfo) other;
        if (availableBytes != info.availableBytes) return false;
        return totalBytes == info.totalBytes;
    }

    public int hashCode() {
        // Example: availableBytes 2 and totalBytes 5 hash to 2 * 31 + 5 = 67. Values wider than 32
        // bits first have their halves folded together by Long.hashCode.
        var availableHash = Long.hashCode(availableBytes) * 31;
        var totalHash = Long.hashCode(totalBytes);
        return availableHash + totalHash;
    }
}
