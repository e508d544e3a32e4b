/*
 * Holds the theme screen's state in a StateFlow and its one-shot UI effects in a buffered channel
 * read as a flow. The init block and the Refresh event both read the theme type, category and
 * password type from the data managers. From these they derive the mode: "THEME_TYPE_STRECH" gives
 * SMART, and any other value gives STANDARD. Select events only ask the UI to confirm through an
 * effect, while Apply events write the theme keys, report analytics and then read the state back.
 * Category selection computes a lock from feature flags and premium status, and mergeCategories
 * folds cached categories into the list and ends loading.
 */
package theme.download

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.ThemeCache
import com.jallania.applockpro.features.themes.data.model.Category
import app.secure.ThemeDataManager
import defaults.ThemeCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.ThemeEffect
import model.ThemeEvent
import model.ThemeEvents
import model.ThemeMode
import model.ThemeUiState
import app.data.ObjectWrapper
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.premium.PremiumManager

class ThemeViewModel constructor(
    val appContext: Context,
    private val themeDataManager: ThemeDataManager,
    private val settingsDataManager: SettingsDataManager,
    private val premiumManager: PremiumManager,
    private val analyticsFacade: AnalyticsFacade,
    val themeRepository: ObjectWrapper,
    ) : ViewModel() {

    /**
     * The initial value is a placeholder with empty strings and no categories, and the init block
     * overwrites most of its fields straight away.
     */
    val _uiState = MutableStateFlow(
        ThemeUiState(
            mode = ThemeMode.SMART,
            passwordType = "",
            themeType = "",
            themeCategory = null,
            categories = emptyList(),
            isLoading = true,
            selectedCategory = null,
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * With BUFFERED capacity, trySend can queue effects before any collector exists. It never
     * suspends, so once the buffer is full an effect is not queued. receiveAsFlow hands each
     * effect to a single collector.
     */
    private val effectChannel = Channel<ThemeEffect>(capacity = Channel.BUFFERED)
    val effectFlow = effectChannel.receiveAsFlow()

    init {
        // For example, a stored type of "THEME_TYPE_DEFAULT" gives STANDARD, because only the
        // exact string "THEME_TYPE_STRECH" maps to SMART.
        val mode =
            if (themeDataManager.getThemeType() == "THEME_TYPE_STRECH")
                ThemeMode.SMART else ThemeMode.STANDARD
        // isLoading stays true and categories are seeded from the built-in list, so the screen
        // shows loading until mergeCategories runs.
        _uiState.getAndUpdate { state ->
            state.copy(
                mode = mode,
                passwordType = settingsDataManager.passwordType.orEmpty(),
                themeType = themeDataManager.getThemeType(),
                themeCategory = themeDataManager.getThemeCategory(),
                categories = ThemeCategories.getMoreThemes().toList(),
                isLoading = true,
                )
        }
    }

    fun onEvent(event: ThemeEvent) {
        when (event) {
            ThemeEvents.Refresh -> {
                val mode = if (themeDataManager.getThemeType() == "THEME_TYPE_STRECH")
                    ThemeMode.SMART else ThemeMode.STANDARD
                // Refresh re-reads only the theme and password fields, and leaves categories,
                // isLoading and selectedCategory unchanged.
                _uiState.getAndUpdate { state ->
                    state.copy(
                        mode = mode,
                        passwordType = settingsDataManager.passwordType.orEmpty(),
                        themeType = themeDataManager.getThemeType(),
                        themeCategory = themeDataManager.getThemeCategory(),
                    )
                }
                // The loader runs off the main thread and is cancelled when viewModelScope is
                // cleared with the view model.
                viewModelScope.launch(Dispatchers.IO) { HarnessConfigLoader(this@ThemeViewModel).load() }
            }
            ThemeEvents.SelectSmart -> {
                // Choosing the mode that is already active emits nothing; only a switch asks the
                // UI to confirm before ApplySmart is sent.
                if (uiState.value.mode != ThemeMode.SMART) {
                    effectChannel.trySend(ThemeEffect.SmartSelected)
                }
            }
            ThemeEvents.SelectStandard -> {
                if (uiState.value.mode != ThemeMode.STANDARD) {
                    effectChannel.trySend(ThemeEffect.StandardSelected)
                }
            }
            // Both keys are written before the state update below, which reads the type and
            // category back from themeDataManager rather than using these literals.
            ThemeEvents.ApplySmart -> {
                themeDataManager.putString(
                    "THEME_TYPE",
                    "THEME_TYPE_STRECH",
                )
                themeDataManager.putString(
                    "THEME_CATEGORY",
                    "Smart",
                )
                // A null or unrecognised password type falls to the else branch and reports an
                // empty phase name.
                val phaseName = when (settingsDataManager.passwordType) {
                    PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
                    PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
                    PasswordType.TYPE_PATTERN.toString()    -> "pattern"
                    PasswordType.TYPE_KNOCK.toString()      -> "knock_code"
                    else -> ""
                }
                Analytics.instance().changeTheme(appContext, "smart", phaseName)
                analyticsFacade.updateUserProperties(themeDataManager.getUserProperties())
                analyticsFacade.trackEvent(AnalyticsEvent.ThemeSwitched("Smart", "Smart"))
                // The mode is set to SMART directly, while the type and category shown are
                // whatever the manager now returns.
                _uiState.getAndUpdate { state ->
                    state.copy(
                        mode = ThemeMode.SMART,
                        themeType = themeDataManager.getThemeType(),
                        themeCategory = themeDataManager.getThemeCategory(),
                    )
                }
            }
            ThemeEvents.ApplyColors -> {
                themeDataManager.putString(
                    "THEME_TYPE",
                    "THEME_TYPE_DEFAULT",
                )
                // The stored theme JSON is cleared, while THEME_CATEGORY is not written here, so
                // themeCategory is read back as the manager holds it.
                themeDataManager.setThemeJson(null)
                analyticsFacade.updateUserProperties("Colors")
                analyticsFacade.trackEvent(AnalyticsEvent.ThemeSwitched("Colors", "Colors"))
                _uiState.getAndUpdate { state ->
                    state.copy(
                        mode = ThemeMode.STANDARD,
                        themeType = themeDataManager.getThemeType(),
                        themeCategory = themeDataManager.getThemeCategory(),
                    )
                }
            }
            is ThemeEvent.CategorySelected -> {
                // The computed lock travels in the effect's isPremium field. For example, with the
                // flag on, a non-premium user and the id listed, the value is true; a premium user
                // always gets false.
                val category = event.category
                // A category is locked only for non-premium users when the premium flag lists it
                val isLocked = HarnessFeatureFlags.INSTANCE
                    .get(HarnessDefaults.FF_PREMIUM_THEME_CATEGORY_ENABLED) == true
                        && !premiumManager.premium
                        && category.category_id in HarnessFeatureFlags.INSTANCE
                    .get(HarnessDefaults.FF_PREMIUM_THEME_CATEGORY_IDS).ids
                effectChannel.trySend(
                    ThemeEffect.SetCategoryChange(
                        categoryChange = category,
                        isPremium = isLocked
                    )
                )
            }
            ThemeEvents.OpenDialog -> effectChannel.trySend(ThemeEffect.ShowDialog)
            // Dismiss clears only the selected category and sends no effect.
            ThemeEvents.Dismiss -> {
                _uiState.getAndUpdate { state -> state.copy(selectedCategory = null) }
            }
        }
    }

    /**
     * The current list goes into the map first and the cache second, so an entry from ThemeCache
     * wins on a shared id. For example, current [A, B] and cache [B', C] give [A, B', C].
     */
    fun mergeCategories() {
        val manual = ThemeCache.categories.values.toList()
        // Cached categories replace current ones that share the same id
        val merged = linkedMapOf<String, Category>()
        _uiState.value.categories.forEach { merged[it.category_id] = it }
        manual.forEach { merged[it.category_id] = it }
        // Ids are strings, so sorting is lexicographic: "10" sorts before "2".
        val sorted = merged.values.sortedWith(compareBy { it.category_id })
        // Every merge sets isLoading to false, even when the cache is empty and the list is
        // unchanged.
        _uiState.getAndUpdate { state ->
            state.copy(
                categories = sorted,
                isLoading = false,
            )
        }
    }
}
