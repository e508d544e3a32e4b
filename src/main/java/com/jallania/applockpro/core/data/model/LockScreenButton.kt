/*
 * Holds integer values for the theme and remove-ads buttons, defaulting to 5 and 10.
 */
package com.jallania.applockpro.core.data.model

data class LockScreenButton(
    val themeBtn: Int = 5,
    val removeAds: Int = 10
)
