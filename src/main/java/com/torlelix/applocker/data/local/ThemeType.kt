/*
 * Lists the four theme variants that a Theme can hold.
 */
package com.torlelix.applocker.data.local

enum class ThemeType {
    THEME_TYPE_DEFAULT, THEME_TYPE_STRECH, THEME_TYPE_CUSTOM, THEME_TYPE_NORMAL
}
