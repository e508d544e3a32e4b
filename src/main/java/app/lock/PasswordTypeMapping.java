/*
 * Lookup table from a PasswordType ordinal to a small case number used by switches over
 * PasswordType, built once when the class loads.
 */
package app.lock;

import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType;

public abstract class PasswordTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Slots for unlisted constants stay 0, which is the default branch; each listed type gets
        // a number from 1 to 5, so TYPE_KNOCK maps to 5.
        int[] iArr = new int[PasswordType.values().length];
        // If a constant is absent at runtime, the NoSuchFieldError is swallowed so the rest of the
        // table still fills.
        try {
            iArr[PasswordType.TYPE_PIN.ordinal()] = 1;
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
            iArr[PasswordType.TYPE_PATTERN.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[PasswordType.TYPE_KNOCK.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
