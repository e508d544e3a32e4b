package collector

import app.themes.ThemeViewModel2
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several screens; [kind] selects what each emission updates.
 * Kind 4: a premium state from PremiumManager; without premium, my themes' create button opens the
 * paywall (MyThemesFragment.setupButton).
 * Kind 5: the rows of theme_table (ThemeTableObserver) become the view model's theme list.
 */
class FlowCollectorLambda(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> if (value == false) (target as MyThemesFragment).setupButton()
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ThemeViewModel2).themeList.postValue(value as List<ThemeModel>?)
            }
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
