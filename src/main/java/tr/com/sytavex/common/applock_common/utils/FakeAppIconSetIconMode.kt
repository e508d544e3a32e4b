package tr.com.sytavex.common.applock_common.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Enables a single launcher [ComponentName] among alias components so the home screen shows one
 * icon per mode.
 */
class FakeAppIconSetIconMode(private val context: Context) {

	companion object {
		private const val ALIAS_PACKAGE = "com.jallania.applockpro"
	}

	/** One entry per launcher icon mode. */
	private val componentsByMode: Map<String, ComponentName> = mapOf(
		"NORMAL" to aliasComponent("NormalMode"),
		"CALCULATOR" to aliasComponent("CalculatorMode"),
		"WEATHER" to aliasComponent("WeatherMode"),
		"CLOCK" to aliasComponent("ClockMode"),
		"MUSIC" to aliasComponent("MusicMode")
	)

	/**
	 * The alias class name sits under ALIAS_PACKAGE, while the component's package is the running
	 * app's, so the two can differ.
	 */
	private fun aliasComponent(alias: String) =
		ComponentName(context.packageName, "$ALIAS_PACKAGE.$alias")

	private fun setComponentEnabled(componentName: ComponentName, enabled: Boolean) {
		val state = if (enabled) {
			PackageManager.COMPONENT_ENABLED_STATE_ENABLED
		} else {
			PackageManager.COMPONENT_ENABLED_STATE_DISABLED
		}
		// DONT_KILL_APP keeps the process running while the component state changes.
		context.packageManager.setComponentEnabledSetting(
			componentName,
			state,
			PackageManager.DONT_KILL_APP
		)
	}

	/**
	 * Shows the launcher icon for [mode] and disables every other alias.
	 */
	fun applyMode(mode: String) {
		// Unknown modes fall back to NORMAL. The target is enabled before the rest are disabled,
		// so one alias stays enabled throughout.
		val target = componentsByMode[mode] ?: componentsByMode["NORMAL"]!!
		setComponentEnabled(target, true)
		componentsByMode.values.forEach { component ->
			if (component != target) {
				setComponentEnabled(component, false)
			}
		}
	}

	/** Mode id matching the currently enabled launcher alias. */
	fun getEnabledMode(): String {
		// With several aliases enabled, map order picks the result; a component in its default
		// state does not count as enabled, and none enabled reads as NORMAL.
		return componentsByMode.entries.firstOrNull { (_, component) ->
			val state = context.packageManager.getComponentEnabledSetting(component)
			state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
		}?.key ?: "NORMAL"
	}

	/**
	 * Enables only the normal launcher icon.
	 */
	fun initializeNormalMode() {
		applyMode("NORMAL")
	}
}
