/*
 * String constants naming eight onboarding funnel steps, plus one user property and its control
 * and variant group values.
 */
package tr.com.sytavex.common.analytics.model

object OnboardingFunnel {
    /**
     * Each step value begins with its single-digit position, so sorting the strings lexically
     * keeps funnel order.
     */
    const val STEP_WELCOME = "1_welcome"
    const val STEP_GET_STARTED = "2_get_started"
    const val STEP_PASSCODE_SET = "3_passcode_set"
    const val STEP_USAGE_GRANTED = "4_usage_granted"
    const val STEP_OVERLAY_GRANTED = "5_overlay_granted"
    const val STEP_BATTERY_GRANTED = "6_battery_granted"
    const val STEP_AUTOSTART_GRANTED = "7_autostart_granted"
    const val STEP_COMPLETED = "8_completed"

    const val USER_PROPERTY = "FF_Onboarding_New_Flow_V1"
    const val GROUP_CONTROL = "control"
    const val GROUP_VARIANT = "variant"
}
