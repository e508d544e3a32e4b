/*
 * Pair of long bounds with value equality on both. hashCode combines Long.hashCode of each, which
 * folds the high 32 bits into the low ones. For lower 1 and upper 2 the result is 31 + 2 = 33.
 */
package app.timing;

public final class ResponseTime {
    public final long lower;
    public final long upper;

    public ResponseTime(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public boolean equals(Object obj) {
        if (obj instanceof ResponseTime) {
            ResponseTime responseTime = (ResponseTime) obj;
            if (this.lower == responseTime.lower && this.upper == responseTime.upper) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return (Long.hashCode(this.lower) * 31) + Long.hashCode(this.upper);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ResponseTime(lower=").append(this.lower).append(", upper=");
        return builder.append(this.upper).append(")").toString();
    }
}
