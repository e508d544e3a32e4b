/*
 * Exposes a SettingsStore over the given PreferenceStore and a Defaults object, both built lazily
 * on first access.
 */
package io.bidmachine.analytics.internal.provider

import io.bidmachine.analytics.internal.prefs.PreferenceStore
import io.bidmachine.analytics.internal.settings.Defaults
import io.bidmachine.analytics.internal.settings.SettingsStore

class SettingsModule(preferences: PreferenceStore) {

    val settings: SettingsStore by lazy(SettingsFactory(preferences))

    val defaults: Defaults by lazy(DefaultsFactory)

    /**
     * Captures the preference store so SettingsStore is built only when settings is first read.
     */
    private class SettingsFactory(private val prefs: PreferenceStore) : () -> SettingsStore {
        override fun invoke(): SettingsStore = SettingsStore(prefs)
    }

    private object DefaultsFactory : () -> Defaults {
        override fun invoke(): Defaults = Defaults()
    }
}
