/*
 * Wraps a UsageStatsModel as a StatsState and passes equality, hashing and text through to the
 * wrapped model, so two wrappers of equal models compare equal.
 */
package app.time

import app.usage.UsageStatsModel

class UsageStatsContent(
    val usageStatsModel: UsageStatsModel,
) : StatsState<UsageStatsModel>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageStatsContent) return false
        if (usageStatsModel != other.usageStatsModel) return false
        return true
    }

    override fun hashCode(): Int {
        return usageStatsModel.hashCode()
    }

    override fun toString(): String {
        return "Content(usageStatsModel=$usageStatsModel)"
    }
}
