/*
 * Lock mode that carries a custom theme model and prints it as Custom.
 */
package app.lock

import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel

data class CustomThemeState(val theme: ThemeModel) : LockMode() {
    override fun toString(): String = "Custom(theme=$theme)"
}
