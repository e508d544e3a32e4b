/*
 * Four permission kinds, each tied to a fixed integer type from 1 to 4.
 */
package com.jallania.applockpro.features.main.data.model

enum class PermissionEnumClass(val type: Int) {
    SHOW_OVER(1),
    BATTERY(2),
    LAUNCH_APP(3),
    AUTO_START(4);
}
