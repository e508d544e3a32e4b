package tr.com.sytavex.common.applock_common.experiment

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * Sticky assignment of the battery permission copy variant.
 *
 * The variant is read from the harness feature flags once, falling back to
 * [BATTERY_PERMISSON_DEFAULT] when the flag is empty, and then persisted in
 * [SettingsDataManager.batteryPermissionCopyVariantSticky] so later calls return
 * the same value.
 */
class BatteryCopyVariantExperiment(
    private val settingsDataManager: SettingsDataManager,
) {
    /** Resolved assignment carrying both the variant string and whether it was
     *  assigned by this call. */
    data class Resolution(
        val variant: String,
        val wasJustAssigned: Boolean,
    )

    /**
     * Returns the stored sticky variant string; empty if none has been assigned yet.
     */
    fun peek(): String = settingsDataManager.batteryPermissionCopyVariantSticky

    /**
     * Resolve the variant for the current user. Returns the sticky pin if set,
     * otherwise consults the feature flags and persists the result before returning.
     */
    fun resolve(): Resolution {
        // An empty sticky value means no variant has been assigned yet.
        val sticky = settingsDataManager.batteryPermissionCopyVariantSticky

        // Once stored, the variant stays fixed, so later changes to the flag do not reach this
        // user.
        if (sticky.isNotEmpty()) {
            return Resolution(
                variant = sticky,
                wasJustAssigned = false,
            )
        }

        // An empty flag becomes "default", so the stored value is never empty. The next call then
        // takes the sticky branch.
        val resolved = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_BATTERY_PERMISSION_COPY_VARIANT).ifEmpty { BATTERY_PERMISSON_DEFAULT }
        // The value is persisted before returning, so wasJustAssigned is true only on the first
        // resolving call.
        settingsDataManager.batteryPermissionCopyVariantSticky = resolved
        return Resolution(
            variant = resolved,
            wasJustAssigned = true,
        )
    }

    companion object {

        val BATTERY_PERMISSON_KEEP_RUNNING = "keep_running"
        val BATTERY_PERMISSON_DEFAULT = "default"
    }
}
