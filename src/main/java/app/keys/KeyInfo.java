/*
 * Immutable value describing one key by its Tink KeyStatus, integer id, type string and prefix
 * string; equals, hashCode and toString each cover all four fields.
 */
package app.keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyInfo)) {
            return false;
        }
        KeyInfo other = (KeyInfo) o;
        // Status is compared by reference, not with equals(). keyType and keyPrefix must be
        // non-null on this side, or a NullPointerException is thrown.
        return this.status == other.status && this.keyId == other.keyId &&
                this.keyType.equals(other.keyType) && this.keyPrefix.equals(other.keyPrefix);
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal objects hash alike; keyId is boxed to pass
        // it to Objects.hash.
        return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        // Builds, for example, (status=S, keyId=42, keyType='T', keyPrefix='P'), quoting the two
        // strings but not the status or the id.
        StringBuilder sb = new StringBuilder("(status=");
        sb.append(this.status);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", keyType='");
        sb.append(this.keyType);
        sb.append("', keyPrefix='");
        sb.append(this.keyPrefix);
        sb.append("')");
        return sb.toString();
    }
}
