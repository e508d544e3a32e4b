/*
 * Holds one static int table, filled once when the class loads, that turns a NavStep's position in
 * values() into a small case number.
 */
package app.mapping;

import app.navigation.NavStep;

public abstract class NavStepSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Maps NavStep ordinals to the case labels of a switch over NavStep.
    static {
        // Sized by NavStep.values().length, so unset positions such as 1, 3 and 4 stay 0; index 8
        // needs at least nine constants. Example: ordinal 7 looks up 4.
        int[] iArr = new int[NavStep.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[5] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[7] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[8] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[6] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
