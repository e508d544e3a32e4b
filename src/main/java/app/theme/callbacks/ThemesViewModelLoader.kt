/*
 * Starts observing the theme table in the view model's scope on the IO dispatcher, then returns at
 * once without waiting for the observer.
 */
package app.theme.callbacks

import androidx.lifecycle.viewModelScope
import app.themes.ThemeTableObserver
import com.jallania.applockpro.features.themes.presentation.fragment.MyThemesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun loadThemes(fragment: MyThemesFragment) {
  with(fragment.viewModel) {
    viewModelScope.launch(Dispatchers.IO) { ThemeTableObserver(this@with).observe() }
  }
}
