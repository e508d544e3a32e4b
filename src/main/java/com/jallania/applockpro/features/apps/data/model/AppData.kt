/*
 * Describes one listable app; toEntity keeps only the package name for the LockedApps record.
 */
package com.jallania.applockpro.features.apps.data.model

import android.graphics.drawable.Drawable

data class AppData(
    val appName: String,
    val packageName: String,
    val appIconDrawable: Drawable?
) {
    fun toEntity() = LockedApps(
        packageName = packageName,
    )
}
