/*
 * Immutable navigation event that carries one flag, autoAddEntries. Its equals, hashCode and
 * toString are value-based, so two events with the same flag compare equal.
 */
package app.navigation;

public final class NavigateToRewardDetail implements NavigationEvent {
    public final boolean autoAddEntries;

    public NavigateToRewardDetail(boolean autoAddEntries) {
        this.autoAddEntries = autoAddEntries;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof NavigateToRewardDetail)) {
            return false;
        }
        NavigateToRewardDetail other = (NavigateToRewardDetail) o;
        return autoAddEntries == other.autoAddEntries;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(autoAddEntries);
    }

    @Override
    public final String toString() {
        return "NavigateToRewardDetail(autoAddEntries=" + autoAddEntries + ")";
    }
}
