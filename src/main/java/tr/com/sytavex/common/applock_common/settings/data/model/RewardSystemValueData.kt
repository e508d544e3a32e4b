/*
 * Groups the reward-system numbers into one data class; every field has a default, so callers can
 * build it with no arguments or override only some values.
 */
package tr.com.sytavex.common.applock_common.settings.data.model

data class RewardSystemValueData(
    val ad_reward_keys: Int = 10,
    val success_lock_reward_keys: Int = 1,
    val max_lockscreen_banner_impressions: Int = 60,
    val chest_open_required_keys: Int = 100,
    val chest_reward_tickets: Int = 20,
    val rewarded_system_wheel_tickets_min: Int = 10,
    val rewarded_system_wheel_tickets_max: Int = 50,
    val rewarded_system_wheel_tickets_step: Int = 10,
)
