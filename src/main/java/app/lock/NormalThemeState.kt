/*
 * Lock mode that carries an optional solid color and a normal theme, printed as Normal.
 */
package app.lock

import com.jallania.applockpro.features.themes.data.model.NormalTheme

data class NormalThemeState(val solidColor: String?, val theme: NormalTheme) : LockMode() {
    override fun toString(): String = "Normal(solidColor=$solidColor, theme=$theme)"
}
