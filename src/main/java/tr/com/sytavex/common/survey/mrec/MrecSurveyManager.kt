package tr.com.sytavex.common.survey.mrec

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.survey.mrec.model.MrecSurveyDecision
import tr.com.sytavex.common.survey.mrec.model.MrecSurveyState

/**
 * The survey card that the lock screen shows in the MREC slot. Free users see it (placement
 * "lockscreen_mrec") when the MREC ad is not filled and FF_Is_Mrec_Survey_Enabled is on; premium
 * users (placement "lockscreen_mrec_subscribed") when FF_Survey_Subscribed_Enabled is on. It shows
 * at most once a day, on at most MAX_SURVEY_DAYS days counted from the first showing, and never
 * again once clicked. Each placement keeps its own state in the settings store (the
 * MREC_SURVEY_* and MREC_SURVEY_SUBSCRIBED_* keys).
 */
class MrecSurveyManager(
    private val settingsDataManager: SettingsDataManager,
) {

    private fun keys(placement: String): Keys =
        if (placement == PLACEMENT_SUBSCRIBED) Keys(
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_FIRST_SHOWN_AT,
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_FIRST_SHOWN_MARKER,
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_DAILY_OPEN_COUNT,
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_LAST_RESET_DAY,
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_ASSIGNED_CREATIVE,
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_IS_DISABLED,
            SettingsDataManager.MREC_SURVEY_SUBSCRIBED_LAST_SHOWN_DAY,
        ) else Keys(
            SettingsDataManager.MREC_SURVEY_FIRST_SHOWN_AT,
            SettingsDataManager.MREC_SURVEY_FIRST_SHOWN_MARKER,
            SettingsDataManager.MREC_SURVEY_DAILY_OPEN_COUNT,
            SettingsDataManager.MREC_SURVEY_LAST_RESET_DAY,
            SettingsDataManager.MREC_SURVEY_ASSIGNED_CREATIVE,
            SettingsDataManager.MREC_SURVEY_IS_DISABLED,
            SettingsDataManager.MREC_SURVEY_LAST_SHOWN_DAY,
        )

    fun getState(placement: String): MrecSurveyState {
        val k = keys(placement)
        return MrecSurveyState(
            firstShownAt = settingsDataManager.get(k.firstShownAt, 0L) as Long,
            firstShownMarker = settingsDataManager.get(k.firstShownMarker, "") as String,
            dailyOpenCount = settingsDataManager.get(k.dailyOpenCount, 0) as Int,
            lastResetDay = settingsDataManager.get(k.lastResetDay, "") as String,
            assignedCreative = settingsDataManager.get(k.assignedCreative, "") as String,
            isDisabled = settingsDataManager.get(k.isDisabled, false) as Boolean,
            lastShownDay = settingsDataManager.get(k.lastShownDay, -1) as Int,
        )
    }

    /** The free users' survey state (what the analytics profile reports). */
    fun getCurrentState(): MrecSurveyState = getState(PLACEMENT_FREE)

    /** Counts lock-screen openings per calendar day, for both placements. */
    fun onLockScreenOpened() {
        val today = today()
        for (placement in listOf(PLACEMENT_FREE, PLACEMENT_SUBSCRIBED)) {
            val k = keys(placement)
            val state = getState(placement)
            if (state.lastResetDay != today) {
                settingsDataManager.put(k.lastResetDay, today)
                settingsDataManager.put(k.dailyOpenCount, 1)
            } else {
                settingsDataManager.put(k.dailyOpenCount, state.dailyOpenCount + 1)
            }
        }
    }

    fun shouldShowSurvey(shouldShowBanner: Boolean, isPremium: Boolean): MrecSurveyDecision {
        val flags = HarnessFeatureFlags.INSTANCE
        val placement = if (isPremium) PLACEMENT_SUBSCRIBED else PLACEMENT_FREE
        val enabled = if (isPremium) {
            flags.get(HarnessDefaults.FF_SURVEY_SUBSCRIBED_ENABLED)
        } else {
            flags.get(HarnessDefaults.FF_IS_MREC_SURVEY_ENABLED) && shouldShowBanner
        }
        val state = getState(placement)
        val creative = state.assignedCreative.ifEmpty {
            val flagCreative = if (isPremium) {
                flags.get(HarnessDefaults.FF_SURVEY_CREATIVE_PREMIUM)
            } else {
                flags.get(HarnessDefaults.FF_SURVEY_CREATIVE)
            }
            flagCreative.toString()
        }
        val trigger = if (isPremium) "subscribed_user" else "mrec_not_filled"
        if (!enabled || state.isDisabled) {
            return MrecSurveyDecision(false, creative, placement, getCurrentDay(placement), trigger, null, null)
        }
        val day = getCurrentDay(placement)
        if (day > MAX_SURVEY_DAYS) {
            settingsDataManager.put(keys(placement).isDisabled, true)
            return MrecSurveyDecision(false, creative, placement, day, trigger, "max_days_reached", null)
        }
        // Once a day: a survey already shown today waits for tomorrow.
        if (state.lastShownDay == epochDay()) {
            return MrecSurveyDecision(false, creative, placement, day, trigger, null, null)
        }
        return MrecSurveyDecision(true, creative, placement, day, trigger, null, null)
    }

    fun onSurveyShown(creative: String, placement: String) {
        val k = keys(placement)
        val state = getState(placement)
        if (state.firstShownAt == 0L) {
            settingsDataManager.put(k.firstShownAt, System.currentTimeMillis())
            settingsDataManager.put(k.firstShownMarker, today())
        }
        if (state.assignedCreative.isEmpty()) {
            settingsDataManager.put(k.assignedCreative, creative)
        }
        settingsDataManager.put(k.lastShownDay, epochDay())
    }

    /** Day of the survey, 1 on the day it was first shown; 1 too before it has ever shown. */
    fun getCurrentDay(placement: String): Int {
        val firstShownAt = getState(placement).firstShownAt
        if (firstShownAt == 0L) return 1
        val days = localDay(System.currentTimeMillis()) - localDay(firstShownAt)
        return days.toInt() + 1
    }

    /** A click ends the survey for that placement. */
    fun onSurveyClicked(placement: String) {
        settingsDataManager.put(keys(placement).isDisabled, true)
    }

    fun getDisableReasonOnClick(placement: String): String =
        if (placement == PLACEMENT_SUBSCRIBED) "subscribed_user_clicked" else "user_clicked"

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun epochDay(): Int = localDay(System.currentTimeMillis()).toInt()

    private fun localDay(millis: Long): Long =
        TimeUnit.MILLISECONDS.toDays(millis + TimeZone.getDefault().getOffset(millis))

    private class Keys(
        val firstShownAt: String,
        val firstShownMarker: String,
        val dailyOpenCount: String,
        val lastResetDay: String,
        val assignedCreative: String,
        val isDisabled: String,
        val lastShownDay: String,
    )

    companion object {
        const val PLACEMENT_FREE = "lockscreen_mrec"
        const val PLACEMENT_SUBSCRIBED = "lockscreen_mrec_subscribed"
        const val MAX_SURVEY_DAYS = 7
    }
}
