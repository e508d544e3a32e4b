package apps

/** The user accepted the most-secure app lock offer (EffectCollector's ShowMostSecureEffect). */
object MostSecureAppLockEnabled : UiEvent
