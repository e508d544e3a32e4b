/*
 * Maps BiometricFeatureState ordinals to switch case numbers 1 to 4 for switches over biometric
 * availability, filled once when the class loads.
 */
package app.permission.biometric;

import tr.com.sytavex.common.utils.BiometricUtil;

public abstract class BiometricStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unlisted states keep 0 and fall to the default branch; NOT_ENROLLED maps to 3 and
        // BIOMETRIC_SUCCESS to 4. A constant missing at runtime is skipped through the caught
        // NoSuchFieldError.
        int[] iArr = new int[BiometricUtil.BiometricFeatureState.values().length];
        try {
            iArr[BiometricUtil.BiometricFeatureState.NONE_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BiometricUtil.BiometricFeatureState.HW_UNAVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[BiometricUtil.BiometricFeatureState.NOT_ENROLLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[BiometricUtil.BiometricFeatureState.BIOMETRIC_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
