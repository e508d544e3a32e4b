/*
 * Lookup table that turns SettingsEnum ordinals into dense case numbers 1 to 11 for a switch
 * statement. The table is sized to the enum's constant count, so every ordinal has a slot, and
 * constants not listed keep the value 0. Each entry is guarded separately, so a constant missing
 * at runtime leaves only its own entry unset and class initialization continues.
 */
package app.settings2;

import com.jallania.applockpro.features.settings.data.model.StateSettingsModel;

public abstract class SettingsSwitchMappings {

    /**
     * Indexed by ordinal(). For example, the slot for CHANGE_LOCK's ordinal holds 1, so a switch
     * on this value sends CHANGE_LOCK to case 1, while an unmapped constant reads 0 and falls to
     * default.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[StateSettingsModel.SettingsEnum.values().length];
        try {
            iArr[StateSettingsModel.SettingsEnum.CHANGE_LOCK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.CHANGE_HIDDEN_ANSWER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.BIOMETRIC_AND_FINGERPRINT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.RELOCK_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.SAFE_TIME_INTERVAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.FAKE_ERROR_MESSAGE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.FAKE_APP_ICON.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.SPY_CAMERA.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.UNLOCK_ANIMATION.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.ALERT_IN_INCORRECT.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StateSettingsModel.SettingsEnum.ATTEMPT_LIMIT.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
