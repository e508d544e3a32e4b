/*
 * Bundles the design screen's reactions into zero-argument function objects, each holding a
 * DesignFragment and reading its fields when invoked. Standard and Smart post the chosen ThemeMode
 * to the view model's resultEvent and report the switch to analytics. DefaultSettings and
 * SmartSettings only check the matching radio button. Category builds and returns a fresh
 * CategoryAdapter, which is why the type parameter carries the return type.
 */
package app.theme.callbacks

import app.themes.ui.CategoryAdapter
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.presentation.fragment.DesignFragment
import java.util.ArrayList
import model.ThemeMode.SMART as SmartThemeSelected
import model.ThemeMode.STANDARD as ColorsThemeSelected
import app.theme.callbacks.ThemeStateHandler as DesignFragmentCallback
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

sealed class DesignFragmentAction<R> : () -> R {
    class Standard(private val fragment: DesignFragment) : DesignFragmentAction<Unit>() {
        override fun invoke() {
            // Only Standard writes THEME_TYPE here; Smart leaves the stored value as it is.
            fragment.themeDataManager.putString("THEME_TYPE", "THEME_TYPE_DEFAULT")
            fragment.viewModel.resultEvent.value = ColorsThemeSelected
            fragment.analyticsFacade.updateUserProperties("Colors")
            fragment.analyticsFacade.trackEvent(AnalyticsEvent.ThemeSwitched("Colors", "Colors"))
        }
    }

    class Smart(private val fragment: DesignFragment) : DesignFragmentAction<Unit>() {
        override fun invoke() {
            fragment.viewModel.resultEvent.value = SmartThemeSelected
            // Unlike Standard, the user property comes from themeDataManager rather than a fixed
            // label.
            fragment.analyticsFacade.updateUserProperties(fragment.themeDataManager.getUserProperties())
            fragment.analyticsFacade.trackEvent(AnalyticsEvent.ThemeSwitched("Smart", "Smart"))
        }
    }

    class DefaultSettings(private val fragment: DesignFragment) : DesignFragmentAction<Unit>() {
        override fun invoke() {
            // binding!! throws if the fragment's binding is null, so this must run while the view
            // exists.
            fragment.binding!!.radioGroup.check(R.id.standardButton)
        }
    }

    class SmartSettings(private val fragment: DesignFragment) : DesignFragmentAction<Unit>() {
        override fun invoke() {
            fragment.binding!!.radioGroup.check(R.id.smartButton)
        }
    }

    class Category(private val fragment: DesignFragment) : DesignFragmentAction<CategoryAdapter>() {
        override fun invoke(): CategoryAdapter {
            return CategoryAdapter().apply {
                listener = DesignFragmentCallback(fragment, 2)
                categories = ArrayList()
            }
        }
    }
}
