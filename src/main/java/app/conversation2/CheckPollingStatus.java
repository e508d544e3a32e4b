/*
 * Stateless AnalyticsConfigMapper singleton whose equality depends only on type. Every
 * CheckPollingStatus equals every other, so the constant hash code stays consistent with equals.
 */
package app.conversation2;

import app.chat.util.AnalyticsConfigMapper;

public final class CheckPollingStatus extends AnalyticsConfigMapper {
    public static final CheckPollingStatus INSTANCE = new CheckPollingStatus();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckPollingStatus)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1575307891;
    }

    @Override
    public final String toString() {
        return "CheckPollingStatus";
    }
}
