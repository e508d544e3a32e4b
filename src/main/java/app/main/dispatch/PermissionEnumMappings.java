/*
 * Static table mapping PermissionEnumClass ordinals to switch case numbers: SHOW_OVER 1, BATTERY
 * 2, LAUNCH_APP 3, AUTO_START 4. The array has one slot per constant, and any other constant keeps
 * 0, so no case matches it.
 */
package app.main.dispatch;

import com.jallania.applockpro.features.main.data.model.PermissionEnumClass;

public abstract class PermissionEnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Constants missing at runtime are skipped
    static {
        int[] mapping = new int[PermissionEnumClass.values().length];
        try {
            mapping[PermissionEnumClass.SHOW_OVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PermissionEnumClass.BATTERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PermissionEnumClass.LAUNCH_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PermissionEnumClass.AUTO_START.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
