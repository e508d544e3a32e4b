/*
 * Wraps a single ThemeType choice as the theme value.
 */
package com.torlelix.applocker.data.local

data class Theme(val theme: ThemeType) {
}
