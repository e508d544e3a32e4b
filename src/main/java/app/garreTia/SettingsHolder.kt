/*
 * Holds a single SettingsDataManager reference and adds no behavior.
 */
package app.garreTia

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

class SettingsHolder(
    val settingsDataManager: SettingsDataManager
)
