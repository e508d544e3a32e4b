package appsettings

/**
 * Source of the context that SettingsViewModel builds its option lists with; the injected one is
 * an ItemSettingsDetailListProviderImpl.
 */
interface ItemSettingsDetailListProvider
