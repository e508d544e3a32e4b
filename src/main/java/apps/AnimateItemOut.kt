/*
 * Carries an app's package name and a slide-left flag as a UiEffect.
 */
package apps

data class AnimateItemOut(val packageName: String, val slideLeft: Boolean) : UiEffect
