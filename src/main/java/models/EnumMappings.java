/*
 * Builds a table sized to the number of LazyThreadSafetyMode constants and writes branch numbers 1
 * to 3 into slots 0 to 2. Any slot whose write is skipped by NoSuchFieldError keeps 0.
 */
package models;

import kotlin.LazyThreadSafetyMode;

// Maps LazyThreadSafetyMode ordinals to switch branch numbers.
public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LazyThreadSafetyMode.values().length];
        try {
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
