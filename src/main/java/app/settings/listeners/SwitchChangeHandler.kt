package app.settings.listeners

/**
 * Switch listener of a settings screen: each change of the switch runs [SettingsCallback]'s case
 * [kind] on [target] (5: the spy-camera switch).
 */
class SwitchChangeHandler(
    private val target: Any?,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        SettingsCallback(target, kind).invoke(isChecked)
    }
}
