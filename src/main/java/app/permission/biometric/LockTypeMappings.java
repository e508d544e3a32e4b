/*
 * Holds two switch lookup tables built in one static initializer: $EnumSwitchMapping$0 for
 * PasswordType and $EnumSwitchMapping$1 for BiometricFeatureState. Each array is indexed by the
 * enum ordinal and returns a case number, with 0 for any constant it does not list.
 */
package app.permission.biometric;

import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType;
import tr.com.sytavex.common.utils.BiometricUtil;

public abstract class LockTypeMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Unlike PasswordTypeMapping, TYPE_PATTERN is 1 here and TYPE_PIN has no entry, so a
        // switch using this table sends TYPE_PIN to its default branch.
        int[] iArr = new int[PasswordType.values().length];
        // Each assignment has its own try, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            iArr[PasswordType.TYPE_PATTERN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PasswordType.TYPE_PIN_4_DIGIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PasswordType.TYPE_PIN_6_DIGIT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[PasswordType.TYPE_KNOCK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Uses the same numbering as BiometricStateMapping, from NONE_AVAILABLE as 1 through
        // BIOMETRIC_SUCCESS as 4.
        int[] iArr2 = new int[BiometricUtil.BiometricFeatureState.values().length];
        try {
            iArr2[BiometricUtil.BiometricFeatureState.NONE_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[BiometricUtil.BiometricFeatureState.HW_UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[BiometricUtil.BiometricFeatureState.NOT_ENROLLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[BiometricUtil.BiometricFeatureState.BIOMETRIC_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
